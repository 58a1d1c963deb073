package cancellation

class CancellationToken {
    @Volatile
    var cancelled = false
}
