package unnamed;

/**
 * 上传进度变化时在界面线程上收到通知，此时读取 ProgressState.progress 重新显示。
 * 列表适配器（BaseAdapter）已有同名方法，实现本接口即可。
 */
public interface ProgressListener {

    void notifyDataSetChanged();
}
