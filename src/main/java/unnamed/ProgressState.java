/*
 * Shared holder: the uploader writes progress and the UI listener reads it.
 */
package unnamed;

/**
 * 上传进度的记录：HttpHelper 在上传过程中写入百分比（0-99）
 */
public class ProgressState {

    public int progress;
}
