/*
 * Mutable record of one saved account. Unlike the other strings, bstatus and vip_level never start
 * as null: they default to the text "false" and "0", and the first matches UserInfo's fallback for
 * b_status. isauto starts at 0.
 */
package zty.sdk.model;

/**
 * 本地保存的登录账号
 */
public class NativeAccountInfor {
    private String usn;
    private String psd;
    private String userid;
    private String pnum;
    /**
     * Kept as text, so callers compare strings, e.g. equals("false"), rather than test a boolean.
     */
    private String bstatus = "false";
    private int isauto;
    /**
     * "0" is a level ShowVipUtil understands, so an unset record still gets the level-0 icon.
     */
    private String vip_level = "0";
    private String update_username;

    public String getUsn() { return usn; }
    public void setUsn(String usn) { this.usn = usn; }
    public String getPsd() { return psd; }
    public void setPsd(String psd) { this.psd = psd; }
    public String getUserid() { return userid; }
    public void setUserid(String userid) { this.userid = userid; }
    public String getPnum() { return pnum; }
    public void setPnum(String pnum) { this.pnum = pnum; }
    public String getBstatus() { return bstatus; }
    public void setBstatus(String bstatus) { this.bstatus = bstatus; }
    public int getIsauto() { return isauto; }
    public void setIsauto(int isauto) { this.isauto = isauto; }
    public String getVip_level() { return vip_level; }
    public void setVip_level(String vip_level) { this.vip_level = vip_level; }
    public String getUpdate_username() { return update_username; }
    public void setUpdate_username(String update_username) { this.update_username = update_username; }
}
