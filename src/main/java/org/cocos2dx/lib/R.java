package org.cocos2dx.lib;

public final class R {

    public static final class string {
        public static final int done = 2131886225;
        public static final int go = 2131886251;
        public static final int next = 2131886320;
        public static final int search = 2131886344;
        public static final int send = 2131886346;

        private string() {
        }
    }

    private R() {
    }
}
