/*
 * Keeps the signed-in user and a list of remembered accounts on the device. Tokens go to
 * preference storage through Q1SpUtils, while the user record and the account history are each
 * written as one serialized Java object into a file in the app cache directory. saveToken decodes
 * the access token's JWT claims into a UserInfo, writes it with saveUserInfo, sets the token as
 * HTTP headers and then keeps it in memory. getUserInfo and getAccountInfo load from their files
 * on first use and return the in-memory copy after that.
 */
package com.q1.sdk.service.impl;

import android.content.Context;
import android.text.TextUtils;

import com.auth0.android.jwt.JWT;
import com.q1.common.util.ObjectUtils;
import com.q1.sdk.core.Q1Sdk;
import com.q1.sdk.entity.AccountInfo;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.helper.HttpHelper;
import com.q1.sdk.service.UserService;
import com.q1.sdk.utils.Q1LogUtils;
import com.q1.sdk.utils.Q1SpUtils;
import com.q1.sdk.utils.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class UserServiceImpl implements UserService {
    public static final String TAG = UserServiceImpl.class.getSimpleName();

    /**
     * In-memory user, filled on first getUserInfo call and replaced by saveToken; stays null when
     * nothing could be read.
     */
    private UserInfo mCurrentUserInfo;
    /**
     * Account history loaded once by getAccountInfo; deleteAccount and saveAccountInfo change this
     * same instance and then write it back.
     */
    private AccountInfo mAccountInfo;

    /**
     * Creates the cache directory and an empty file named account when either is missing, so
     * readers always open an existing file; an empty file makes readObject fail, which
     * recoverAccountHistory treats as no history.
     */
    private static File getAccountHistoryFile() throws IOException {
        File cacheDir = Q1Sdk.sharedInstance().getApplicationContext().getCacheDir();
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File accountList = new File(cacheDir, "account");
        Q1LogUtils.d(accountList.exists()+"account historyFile:" + accountList.getName());
        if (!accountList.exists()) {
            accountList.createNewFile();
        }

        return accountList;
    }

    /**
     * Any failure (empty file, bad data, wrong class) gives a new empty AccountInfo instead of
     * null, so callers can add or remove without a null check.
     */
    public static AccountInfo recoverAccountHistory() {
        AccountInfo accountInfo = null;
        ObjectInputStream objectIn = null;
        try {
            objectIn = new ObjectInputStream(new FileInputStream(getAccountHistoryFile()));
            accountInfo = (AccountInfo) objectIn.readObject();
        } catch (Exception e) {
            accountInfo = new AccountInfo();
            Q1LogUtils.d("Did not have any account history to recover：" + e.getMessage());
        } finally {
            ObjectUtils.closeQuietly(objectIn);
        }

        return accountInfo;
    }

    public static void saveAccountHistory(AccountInfo accountInfo) {
        ObjectOutputStream objectOut = null;
        try {
            // FileOutputStream without append truncates the file, so each save replaces the whole
            // history with this one object; errors are only logged.
            objectOut = new ObjectOutputStream(new FileOutputStream(getAccountHistoryFile()));
            objectOut.writeObject(accountInfo);
        } catch (Exception e) {
            Q1LogUtils.d("Save account history failed," + e.getMessage());
        } finally {
            ObjectUtils.closeQuietly(objectOut);
        }
    }

    @Override
    public void deleteAccount(AccountInfo.Account account) {
        AccountInfo accountInfo = getAccountInfo();
        accountInfo.remove(account);
        saveAccountHistory(accountInfo);
    }

    @Override
    public String getAccessToken() {
        return Q1SpUtils.getAccessToken();
    }

    @Override
    public AccountInfo getAccountInfo() {
        if (mAccountInfo == null) {
            mAccountInfo = recoverAccountHistory();
        }
        return mAccountInfo;
    }

    @Override
    public String getRefreshToken() {
        return Q1SpUtils.getRefreshToken();
    }

    @Override
    public String getToken() {
        UserInfo userInfo = getUserInfo();
        // Empty string when no user is stored, otherwise the session, which saveToken sets to the
        // raw access token.
        return userInfo == null ? "" : userInfo.getSession();
    }

    @Override
    public UserInfo getUserInfo() {
        if (mCurrentUserInfo == null) {
            mCurrentUserInfo = latestUserInfo();
        }
        return mCurrentUserInfo;
    }

    @Override
    public boolean isOldUser() {
        Context context = Q1Sdk.sharedInstance().getApplicationContext();
        if (getUserInfo() != null) {
            return true;
        }

        // Without a stored user, any entry in the private preferences file named rs still counts
        // as an old user.
        int size = context.getSharedPreferences("rs", Context.MODE_PRIVATE).getAll().size();
        return size > 0;
    }

    @Override
    public boolean isSessionValid() {
        return false;
    }

    @Override
    public boolean isVisitor() {
        // No stored user counts as a visitor; once getUserInfo returns non-null the field is set,
        // so the direct field read below cannot hit null.
        if (getUserInfo() == null) {
            return true;
        }
        return mCurrentUserInfo.isVisitor();
    }

    @Override
    public UserInfo latestUserInfo() {
        File cacheDir = Q1Sdk.sharedInstance().getApplicationContext().getCacheDir();
        File userInfoFile = new File(cacheDir, "userinfo.cache");
        UserInfo userInfo = null;
        ObjectInputStream objectInput = null;
        try {
            objectInput = new ObjectInputStream(new FileInputStream(userInfoFile));
            userInfo = (UserInfo) objectInput.readObject();
        } catch (Exception e) {
            Q1LogUtils.d("read userInfo failed, " + e.getMessage());
        } finally {
            ObjectUtils.closeQuietly(objectInput);
        }
        return userInfo;
    }

    @Override
    public void saveAccountInfo(String username, String password, long currentTimeMillis) {
        // Adds to the shared history instance and rewrites the whole file; the time is formatted
        // from the given millis by StringUtil.timeStampDate.
        AccountInfo accountInfo = getAccountInfo();
        AccountInfo.Account account = new AccountInfo.Account();
        account.setUsername(username);
        account.setPassword(password);
        account.setTime(StringUtil.timeStampDate(currentTimeMillis));
        accountInfo.addAccount(account);
        saveAccountHistory(accountInfo);
    }

    @Override
    public void saveToken(String accessToken, String refreshToken) {
        // Both tokens are written before the JWT is built from the access token.
        Q1SpUtils.saveAccessToken(accessToken);
        Q1SpUtils.saveRefreshToken(refreshToken);

        JWT jwt = new JWT(accessToken);
        UserInfo userInfo = new UserInfo();
        // Any exception while reading claims is only logged: fields set before it keep their
        // values, later ones stay unset, and the session is still set and saved below.
        try {
            Q1LogUtils.d("accessToken parsed");
            userInfo.setUserId(jwt.getClaim("UserId").asInt() + "");
            userInfo.setUserName(jwt.getClaim("UserName").asString());
            userInfo.setVisitor(jwt.getClaim("IsVisitor").asBoolean());
            userInfo.setIsBindMobile(jwt.getClaim("IsBindMobile").asBoolean());
            userInfo.setIsPassWord(jwt.getClaim("IsPassWord").asBoolean());
            userInfo.setReadNameStatus(jwt.getClaim("RealNameStatus").asInt());
            userInfo.setNoneKid(jwt.getClaim("NoneKid").asInt());
            String mobileNumber = jwt.getClaim("MobileNumber").asString();
            userInfo.setMobileNumber(mobileNumber);
            if (!TextUtils.isEmpty(mobileNumber)) {
                Q1SpUtils.savePhone(mobileNumber);
            }
            // IsNewUser is applied only when its string form is non-empty, so an absent claim
            // leaves the new-user flag as it was.
            if (!TextUtils.isEmpty(jwt.getClaim("IsNewUser").asString())) {
                Boolean isNewUser = jwt.getClaim("IsNewUser").asBoolean();
                userInfo.setNewUser(isNewUser);
                Q1LogUtils.d("isNewUser:" + isNewUser);
            }
        } catch (Exception e) {
            Q1LogUtils.d("saveToken Exception:" + e.getMessage());
        }

        userInfo.setSession(accessToken);
        // 存储到本地
        saveUserInfo(userInfo);
        // 配置全局的headers
        HttpHelper.setHeaders(accessToken);

        // The memory copy is replaced last, after the file write and the header setup.
        mCurrentUserInfo = userInfo;
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        File cacheDir = Q1Sdk.sharedInstance().getApplicationContext().getCacheDir();
        File file = new File(cacheDir, "userinfo.cache");
        ObjectOutputStream objectOutput = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            objectOutput = new ObjectOutputStream(new FileOutputStream(file));
            objectOutput.writeObject(userInfo);

            objectOutput.flush();
            Q1LogUtils.d("save userInfo succeed");
        } catch (IOException e) {
            Q1LogUtils.d("save userInfo failed, " + e.getMessage());
        } finally {
            ObjectUtils.closeQuietly(objectOutput);
        }
    }

    @Override
    public void updateAuthStatus(int isAuthed, int age) {
        // Does nothing until a user is in memory; it does not load one from disk.
        if (mCurrentUserInfo == null) {
            return;
        }
        mCurrentUserInfo.setReadNameStatus(isAuthed);
        // 0: not authed, 1: adult, 2: minor
        int isOver18 = 0;
        // Example: isAuthed 1 with age 17 gives 2 and with age 18 gives 1; any isAuthed other than
        // 1 gives 0 whatever the age.
        if (isAuthed == 1) {
            if (age < 18) {
                isOver18 = 2;
            } else {
                isOver18 = 1;
            }
        }
        mCurrentUserInfo.setNoneKid(isOver18);
        saveUserInfo(mCurrentUserInfo);
    }
}
