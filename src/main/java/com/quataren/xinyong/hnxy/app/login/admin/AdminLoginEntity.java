/*
 * Holds one administrator account record as plain private fields with getters and setters and no
 * logic or checks. It implements Serializable, so Java serialization writes every field, including
 * password. Numeric fields that are never set stay 0, and String fields stay null. The field names
 * keep their underscore and lowercase forms, and each getter and setter mirrors its field name
 * exactly.
 */
package com.quataren.xinyong.hnxy.app.login.admin;

import java.io.Serializable;

public class AdminLoginEntity implements Serializable {

    /**
     * Plain ints have no "absent" state, so a record without an id cannot be told apart from one
     * whose id is 0.
     */
    private int id;
    private String name;
    private String tel;
    private int parent_id;
    private int stationid;
    private String stationname;
    private int deptid;
    private String deptname;
    private int postid;
    private String postname;
    private int usercount;
    private int userid;
    private String username;
    private int lhjc_id;
    /**
     * Stored as a long, unlike the other numeric fields, which are all int.
     */
    private long createtime;
    private String groupflag;
    private String joinflag;
    private String orgcode;
    /**
     * The password is kept as a plain String and is not marked transient, so it is saved along
     * with the rest of the object whenever an instance is serialized.
     */
    private String password;

    public long getCreatetime() {
        return createtime;
    }

    public int getDeptid() {
        return deptid;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getGroupflag() {
        return groupflag;
    }

    public int getId() {
        return id;
    }

    public String getJoinflag() {
        return joinflag;
    }

    public int getLhjc_id() {
        return lhjc_id;
    }

    public String getName() {
        return name;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getPassword() {
        return password;
    }

    public int getPostid() {
        return postid;
    }

    public String getPostname() {
        return postname;
    }

    public int getStationid() {
        return stationid;
    }

    public String getStationname() {
        return stationname;
    }

    public String getTel() {
        return tel;
    }

    public int getUsercount() {
        return usercount;
    }

    public int getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setDeptid(int deptid) {
        this.deptid = deptid;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public void setGroupflag(String groupflag) {
        this.groupflag = groupflag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJoinflag(String joinflag) {
        this.joinflag = joinflag;
    }

    public void setLhjc_id(int lhjc_id) {
        this.lhjc_id = lhjc_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * The value is stored as given, with no trimming or null check; the same holds for every
     * setter in the class.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPostid(int postid) {
        this.postid = postid;
    }

    public void setPostname(String postname) {
        this.postname = postname;
    }

    public void setStationid(int stationid) {
        this.stationid = stationid;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUsercount(int usercount) {
        this.usercount = usercount;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
