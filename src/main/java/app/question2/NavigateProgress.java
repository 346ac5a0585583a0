/*
 * Adds navigation progress to LadderPlanInfo. It stores the latest learned node indexes, the node
 * count of this navigation, the total node count, the per-question stars and the current question
 * index. All of these are plain fields, so unset lists read null and unset counts read 0.
 */
package app.question2;

import java.util.List;

import app.learning.LadderPlanInfo;

public class NavigateProgress  extends LadderPlanInfo {
    /**
     * A list of indexes, null until it is set.
     */
    private List<Integer> latestLearnedNodeIndex;
    private int nodesNumOfNavigate;
    /**
     * Defaults to 0 until it is set.
     */
    private int totalNodes;
    /** The Q ladder home's stars, one per question, and the index of the question being answered. */
    private List<Integer> starsNum;
    /**
     * Defaults to 0 until it is set.
     */
    private int currentQuestion;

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

    public List<Integer> getStarsNum() {
        return starsNum;
    }

    public int getCurrentQuestion() {
        return currentQuestion;
    }

    public void setStarsNum(List<Integer> starsNum) {
        this.starsNum = starsNum;
    }

    public void setCurrentQuestion(int currentQuestion) {
        this.currentQuestion = currentQuestion;
    }
}
