// Stand-in for the Tencent interactive whiteboard SDK (com.tencent.tiw), which no registry serves: only the members
// this app uses.
package com.tencent.tiw.cache;

public class TIWCacheConfig {
    public String userId;
    public String resourceDir;
    public String configUrl;
    public String configPath;
    public String resourcePath;
}
