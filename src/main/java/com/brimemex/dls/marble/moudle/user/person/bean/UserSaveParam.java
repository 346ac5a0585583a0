package com.brimemex.dls.marble.moudle.user.person.bean;

/**
 * A change to one profile field. type names the field ("IMAGE", "NAME", "GENDER", "BIRTHDAY",
 * "SCHOOL", "ADDRESS", "SIGNATURE") and the matching property carries its new value; the others
 * stay null.
 */
public class UserSaveParam {
    private String type;
    private String image;
    private String name;
    private String gender;
    private String birthday;
    private String school;
    private String address;
    private String signature;
    private String language;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getSchool() { return school; }
    public void setSchool(String school) { this.school = school; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
}
