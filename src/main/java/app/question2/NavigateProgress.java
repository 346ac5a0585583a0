package app.question2;

import java.util.List;

import app.learning.LadderPlanInfo;

/**
 * Ladder plan info plus navigation progress counts. The index list is null until set.
 */
public class NavigateProgress  extends LadderPlanInfo {
    private List<Integer> latestLearnedNodeIndex;
    private int nodesNumOfNavigate;
    private int totalNodes;

    public List<Integer> getLatestLearnedNodeIndex() {
        return latestLearnedNodeIndex;
    }

    public int getNodesNumOfNavigate() {
        return nodesNumOfNavigate;
    }

    public int getTotalNodes() {
        return totalNodes;
    }

    public void setLatestLearnedNodeIndex(List<Integer> latestLearnedNodeIndex) {
        this.latestLearnedNodeIndex = latestLearnedNodeIndex;
    }

    public void setNodesNumOfNavigate(int nodesNumOfNavigate) {
        this.nodesNumOfNavigate = nodesNumOfNavigate;
    }

    public void setTotalNodes(int totalNodes) {
        this.totalNodes = totalNodes;
    }

}
