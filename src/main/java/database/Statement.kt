package database

/** One statement of a batch, run in the batch's transaction. */
interface Statement {
    /**
     * Compile SQL through the transaction so repeated statements in one batch are reused.
     */
    fun execute(transaction: DatabaseTransaction)
}
