/*
 * Declares a final class with no state and a no-argument constructor.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat;

public final class AgentChatPortfolio {

    public AgentChatPortfolio(){
    }
}
