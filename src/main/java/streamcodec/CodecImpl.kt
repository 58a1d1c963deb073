package streamcodec

import codec.Codec
import div.view.ValueHolder

/** A stream codec configured by a holder (whose payload carries its timeout). */
class CodecImpl(val settings: ValueHolder) : Codec
