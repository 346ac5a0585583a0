package com.wellevia.permission;

/**
 * 权限申请相关资源索引
 */
public final class R {

    public static final class string {
        public static final int wellevia_permission_language = 0x7f130bbe;
        public static final int wellevia_permission_perm_cancel = 0x7f130bbf;
        public static final int wellevia_permission_perm_confirm = 0x7f130bc0;
        public static final int wellevia_permission_perm_retry = 0x7f130bc1;
        public static final int wellevia_permission_perm_setting = 0x7f130bc2;

        private string() {
        }
    }

}
