/*
 * Plain mutable holder filled through setters; until one runs, the int fields read as 0 and the
 * string fields as null, so usnStr and psdStr must be set before a reader relies on them.
 */
package zty.sdk.model;

/**
 * 登录界面之间传递的账号、密码与状态（sdk.info）
 */
public class LoginInfo {
    private int type;
    private String usnStr;
    private String psdStr;
    private int error;
    private String phoneName;
    private int comeFrom;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getUsnStr() { return usnStr; }
    public void setUsnStr(String usnStr) { this.usnStr = usnStr; }
    public String getPsdStr() { return psdStr; }
    public void setPsdStr(String psdStr) { this.psdStr = psdStr; }
    public void setError(int error) { this.error = error; }
    public void setPhoneName(String phoneName) { this.phoneName = phoneName; }
    public void setComeFrom(int comeFrom) { this.comeFrom = comeFrom; }
}
