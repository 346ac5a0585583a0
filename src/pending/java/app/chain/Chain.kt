package app.chain

/**
 * A sequence of steps run one after another: each node, when its turn comes, does its work and
 * calls proceed() to hand over to the next one, or cancel() to stop the rest.
 */
interface Chain {
    fun attachNode(node: Node)

    fun detachNode(node: Node)

    fun proceed()

    fun cancel()

    interface Node {
        /** Called when the node is attached, before the chain runs (e.g. hide what it will show). */
        fun prepare()

        /** The node's turn; it must call chain.proceed() or chain.cancel() when done. */
        fun execute(chain: Chain)

        /** The chain was cancelled before this node's turn: bring it to its final state. */
        fun complete()

        fun onAttach() = prepare()

        fun onProceed(chain: Chain) = execute(chain)

        fun onCancel() = complete()
    }
}
