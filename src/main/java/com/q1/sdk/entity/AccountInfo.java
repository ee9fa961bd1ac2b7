/*
 * Keeps the account history as a list whose front is the newest entry; addAccount first removes
 * every entry with the same username, then inserts at index 0, so usernames stay unique with no
 * check elsewhere.
 */
package com.q1.sdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 登录过的账号历史，最近的在前；同名账号只留一条。密码不写入缓存文件
 */
public class AccountInfo implements Serializable {

    public static class Account implements Serializable {
        private String username;
        /**
         * transient keeps the password out of serialization, so an account read back from a stream
         * has a null password.
         */
        private transient String password;
        private String time;

        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getPassword() { return password; }
        public void setPassword(String password) { this.password = password; }
        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
    }

    private final List<Account> accounts = new ArrayList<>();

    public List<Account> getAccounts() {
        return accounts;
    }

    public void addAccount(Account account) {
        // Example: with [a, b, c] stored, adding b again first gives [a, c], then [b, a, c].
        remove(account);
        accounts.add(0, account);
    }

    public void remove(Account account) {
        // Walking backwards keeps the indexes of entries not yet visited valid after a removal;
        // stored usernames must be non-null because equals is called on them.
        for (int i = accounts.size() - 1; i >= 0; i--) {
            if (accounts.get(i).getUsername().equals(account.getUsername())) {
                accounts.remove(i);
            }
        }
    }
}
