/*
 * Holds one file part of a multipart/form-data request: the form field it fills, the bytes, and
 * the file name and content type sent with them, all fixed at construction.
 */
package unnamed;

/**
 * multipart/form-data 请求中的一个文件部分
 */
public final class UploadFile {

    /** 表单字段名 */
    public final String fieldName;

    /** 文件内容 */
    public final byte[] data;

    /** 文件名 */
    public final String fileName;

    /** 内容类型，如 image/jpeg */
    public final String contentType;

    public UploadFile(String fieldName, byte[] data, String fileName, String contentType) {
        this.fieldName = fieldName;
        // The array is stored as given, not copied, so later changes to it show in this part.
        this.data = data;
        this.fileName = fileName;
        this.contentType = contentType;
    }
}
