// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry serves: only the class this app uses.
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {
    public IllegalDataException(Throwable cause) {
        super(cause);
    }
}
