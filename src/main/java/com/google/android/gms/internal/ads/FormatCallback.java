package com.google.android.gms.internal.ads;

/**
 * Matches an entry against target b, by name or by a name taken from MediaCodecUtil, and passes b to a FormatListener.
 */
public final class FormatCallback implements ScoreProvider, ListenerEvent {
    public final Format b;

    public FormatCallback(Format b) {
        this.b = b;
    }

    /**
     * Only b is kept; the DI and GH arguments are not stored.
     */
    public FormatCallback(DI di, Format b, GH gh) {
        this.b = b;
    }

    @Override
    public int zza_4(Object obj) {
        // Throws ClassCastException when obj is not a MediaCodecInfo.
        MediaCodecInfo candidate = (MediaCodecInfo) obj;
        Format target = this.b;
        String m = target.m;
        String name = candidate.b;
        // Returns 1 only when a name matches and the entry accepts b; otherwise 0.
        if ((name.equals(m) || name.equals(MediaCodecUtil.getAlternativeCodecMimeType(target))) && candidate.isFormatSupported(target, false)) {
            return 1;
        }
        return 0;
    }

    /**
     * obj must be a FormatListener; it is handed b.
     */
    @Override
    public void zza(Object obj) {
        ((FormatListener) obj).h(this.b);
    }
}
