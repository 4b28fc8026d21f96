/*
 * Gson fills these fields by name from the code object of a profile answer, so renaming a field
 * stops it being read unless the JSON name changes with it. Every field has a getter and none has
 * a setter, so a parsed profile is read-only to the app. Number fields read 0 when the answer
 * lacks them, and text fields stay null.
 */
package com.sysarel.model.bean;

/**
 * A member's profile: the logged-in member's own (with the counts of the Mine tab) or another's.
 */
public class PersonalInfoBean extends BaseBean<PersonalInfoBean.CodeBean> {

    public static class CodeBean {
        /**
         * IlikeWhoAdapter passes this id to PersonShowActivity as a string extra.
         */
        private int id;
        private String nickname;
        private String gender;
        private String phone;
        /**
         * Kept as text rather than a boolean, so callers compare the server's string.
         */
        private String isVip;
        private String vipEndTime;
        /**
         * A null or empty value makes IlikeWhoAdapter show its default picture; any other value
         * becomes part of the image path.
         */
        private String avatar;
        /**
         * Typed Object so Gson accepts any JSON kind here: a string stays a String, a number
         * becomes a Double, and an object becomes a map.
         */
        private Object avatarStatus;
        private String avatarMsg;
        /**
         * These counts are passed to the Mine tab as strings; a missing one reads 0.
         */
        private int haveNumber;
        private int addNumber;
        private int iLikeTotals;
        /**
         * A missing age or height reads 0, which IlikeWhoAdapter would show as "0岁 | 0cm".
         */
        private int age;
        private int height;
        private int weight;
        private String education;
        private String declaration;
        private String birthday;
        private String residence;
        private String hometown;
        private String profession;
        private String income;
        private String marriage;
        private String housing;
        private String constellation;
        private String wechat;
        private String realName;
        private String idNumber;
        private String idAddress;
        private String ip;
        /**
         * A real boolean, unlike isVip; it reads false when absent.
         */
        private boolean islike;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGender() {
            return gender;
        }

        public String getPhone() {
            return phone;
        }

        public String getIsVip() {
            return isVip;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public Object getAvatarStatus() {
            return avatarStatus;
        }

        public String getAvatarMsg() {
            return avatarMsg;
        }

        public int getHaveNumber() {
            return haveNumber;
        }

        public int getAddNumber() {
            return addNumber;
        }

        /**
         * Gson reads the field iLikeTotals directly, so the capitalised getter name does not
         * affect parsing.
         */
        public int getILikeTotals() {
            return iLikeTotals;
        }

        public int getAge() {
            return age;
        }

        public int getHeight() {
            return height;
        }

        public int getWeight() {
            return weight;
        }

        public String getEducation() {
            return education;
        }

        public String getDeclaration() {
            return declaration;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getResidence() {
            return residence;
        }

        public String getHometown() {
            return hometown;
        }

        public String getProfession() {
            return profession;
        }

        public String getIncome() {
            return income;
        }

        public String getMarriage() {
            return marriage;
        }

        public String getHousing() {
            return housing;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getWechat() {
            return wechat;
        }

        public String getRealName() {
            return realName;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getIdAddress() {
            return idAddress;
        }

        public String getIp() {
            return ip;
        }

        public boolean isIslike() {
            return islike;
        }
    }
}
