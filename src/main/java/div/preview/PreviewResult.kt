package div.preview

/** The outcome of decoding an image preview. */
abstract class PreviewResult
