// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui), which no registry serves: only the members this
// app calls. The native speech engine is not present here, so initializing it fails.
package com.alibaba.idst.nui;

public class AsrResult {
    public boolean finish;
    public int resultCode;
    public String asrResult;
}
