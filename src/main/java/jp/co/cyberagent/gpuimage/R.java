package jp.co.cyberagent.gpuimage;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}
        public static int gpuimage_show_loading = 2130772618;
        public static int gpuimage_surface_type = 2130772619;
    }
    public static final class id {
        private id() {}
        public static int surface_view = 2131362701;
        public static int texture_view = 2131362749;
    }
    public static final class styleable {
        private styleable() {}
        public static int GPUImageView_gpuimage_show_loading = 0;
        public static int GPUImageView_gpuimage_surface_type = 1;
        public static int[] GPUImageView = { 2130772618, 2130772619 };
    }
}
