package unnamed;

/**
 * 网页中自定义链接的种类
 */
public enum UrlActionType {
    /** 打开页面数据中第 value 个操作项 */
    ACTION,
    /** 打开编号为 value 的分组 */
    ACTIONGROUP
}
