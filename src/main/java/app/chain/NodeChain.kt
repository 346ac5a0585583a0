/*
 * Runs attached nodes one at a time, in the order they were attached. Each proceed hands the next
 * node this chain, so a node continues the run by calling proceed again. Once the list is used up,
 * the optional completion fires.
 */
package app.chain

class NodeChain: Chain{
    private val nodes by lazy { createNodeList() }
    private var index = 0
    private var next: Completion? = null

    fun setNext(completion: Completion?) {
        next = completion
    }

    override fun attachNode(node: Chain.Node) {
        nodes.add(node)
        node.onAttach()
    }

    override fun detachNode(node: Chain.Node) {
        if(nodes.contains(node)){
            nodes.remove(node)
            node.onCancel()
        }
    }

    override fun cancel() {
        if (index < nodes.size) {
            for (i in index until nodes.size) {
                val cancelNode: Chain.Node = nodes[i]
                cancelNode.onCancel()
            }
        }

        next?.complete()
    }

    override fun proceed() {
        if (index >= nodes.size) {
            next?.complete()
        } else {
            // After this, index points past the running node, so cancel only cancels nodes that
            // have not started yet.
            val proceedNode = nodes[index++]
            proceedNode.onProceed(this)
        }
    }
}

private fun createNodeList(): MutableList<Chain.Node> = mutableListOf()
