// Stand-in for the maker's API server: users, SMS codes, login tokens, profile, experience, invites and
// real-name verification.
package stubserver;

import static stubserver.ApiServer.obj;

import stubserver.ApiServer.Fail;
import stubserver.ApiServer.Handler;
import stubserver.ApiServer.Req;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Users {
    static final int[] LEVELS = {0, 100, 500, 2000, 10000, 50000};
    static final String[][] BANKS = {{"1", "中国工商银行", "622202"}, {"2", "中国建设银行", "621700"},
            {"3", "中国农业银行", "622848"}, {"4", "招商银行", "622588"}};

    static class User {
        final String userId;
        final String mobile;
        String password;
        String nickname;
        String profilePhoto = "";
        final long createTime = System.currentTimeMillis();
        String inviteCode;
        String boundInvite;
        Map<String, Object> realName;
        // account
        BigDecimal balance = BigDecimal.ZERO;
        long point;
        int exper;
        boolean firstPay;
        int presetBatch;

        User(String userId, String mobile) {
            this.userId = userId;
            this.mobile = mobile;
            this.nickname = "用户" + mobile.substring(mobile.length() - 4);
        }

        int level() {
            int level = 0;
            while (level + 1 < LEVELS.length && exper >= LEVELS[level + 1]) {
                level++;
            }
            return level;
        }
    }

    final Map<String, User> byPhone = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 10001;

    User byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    User byId(String userId) {
        for (User user : byPhone.values()) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    static String checkPhone(String phone) {
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            throw new Fail(1, "手机号格式不正确");
        }
        return phone;
    }

    User register(String phone, String password) {
        checkPhone(phone);
        if (byPhone.containsKey(phone)) {
            throw new Fail(424, "该手机号已注册");
        }
        if (password != null && (password.length() < 6 || password.length() > 20)) {
            throw new Fail(1, "密码须为6-20位");
        }
        User user = new User(String.valueOf(nextId++), phone);
        user.password = password;
        user.inviteCode = Integer.toString(Integer.parseInt(user.userId) * 7919, 36).toUpperCase();
        byPhone.put(phone, user);
        return user;
    }

    String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    /**
     * No SMS is sent: the code is only stored for the phone and printed to standard output, where
     * a test reads it.
     */
    String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[api stand-in] SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks and uses up the code last sent to the phone. */
    void useCode(String phone, String code) {
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new Fail(1, "验证码错误");
        }
        codes.remove(phone);
    }

    private Map<String, Object> login(ApiServer server, User user, String inviteCode) {
        if (inviteCode != null && user.boundInvite == null) {
            bindInvite(user, inviteCode);
        }
        return obj("token", issueToken(user));
    }

    private User registerWelcome(ApiServer server, String phone, String password) {
        User user = register(phone, password);
        server.trading.welcome(user);
        return user;
    }

    private void bindInvite(User user, String code) {
        for (User other : byPhone.values()) {
            if (other != user && code.equalsIgnoreCase(other.inviteCode)) {
                user.boundInvite = other.inviteCode;
                return;
            }
        }
        throw new Fail(1, "邀请码不存在");
    }

    Map<String, Object> experience(User user) {
        int level = user.level();
        int next = level + 1 < LEVELS.length ? LEVELS[level + 1] : LEVELS[level];
        return obj("level", level, "point", user.point, "amount", user.exper, "nextLevelAmount", next,
                "advantage", BigDecimal.ONE.add(BigDecimal.valueOf(level, 1)).toPlainString(), "speed",
                BigDecimal.ONE.add(BigDecimal.valueOf(level, 1)));
    }

    Map<String, Object> info(User user) {
        return obj("userId", user.userId, "nickname", user.nickname, "showNickname", user.nickname, "mobile",
                user.mobile.substring(0, 3) + "****" + user.mobile.substring(7), "profilePhoto", user.profilePhoto,
                "createTime", user.createTime, "firstPay", user.firstPay, "hasRealName", user.realName != null,
                "level", user.level(), "inviteCode", user.inviteCode);
    }

    static String bankOf(String cardNum) {
        for (String[] bank : BANKS) {
            if (cardNum != null && cardNum.startsWith(bank[2])) {
                return bank[0];
            }
        }
        return null;
    }

    /** ID card of 18 characters with the GB 11643 check digit. */
    static boolean validId(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    void routes(Map<String, Handler> r, ApiServer server) {
        r.put("user/auth/checkCode/send", q -> {
            sendCode(checkPhone(q.str("mobile")));
            return "验证码已发送";
        });
        r.put("user/auth/checkCode/verify", q -> {
            String phone = checkPhone(q.str("mobile"));
            String code = q.need("checkCode");
            if (!code.equals(codes.get(phone))) {
                throw new Fail(1, "验证码错误");
            }
            return "ok";
        });
        r.put("user/auth/login/pass", q -> {
            User user = byPhone.get(checkPhone(q.str("mobile")));
            if (user == null || user.password == null || !user.password.equals(q.str("password"))) {
                throw new Fail(1, "手机号或密码错误");
            }
            return login(server, user, null);
        });
        Handler smsLogin = q -> {
            String phone = checkPhone(q.str("mobile"));
            useCode(phone, q.str("checkCode"));
            User user = byPhone.get(phone);
            return login(server, user != null ? user : registerWelcome(server, phone, null), q.str("inviteCode"));
        };
        r.put("user/auth/login/sms", smsLogin);
        r.put("user/auth/login/newSms", smsLogin);
        Handler register = q -> {
            String phone = checkPhone(q.str("mobile"));
            if (byPhone.containsKey(phone)) {
                throw new Fail(424, "该手机号已注册");
            }
            String password = q.need("password");
            if (password.length() < 6 || password.length() > 20) {
                throw new Fail(1, "密码须为6-20位");
            }
            useCode(phone, q.str("checkCode"));
            return login(server, registerWelcome(server, phone, password), q.str("inviteCode"));
        };
        r.put("user/auth/register", register);
        r.put("user/auth/newRegister", register);
        r.put("user/auth/resetPass", q -> {
            String phone = checkPhone(q.str("mobile"));
            User user = byPhone.get(phone);
            if (user == null) {
                throw new Fail(1, "该手机号未注册");
            }
            String password = q.need("password");
            if (password.length() < 6 || password.length() > 20) {
                throw new Fail(1, "密码须为6-20位");
            }
            useCode(phone, q.str("checkCode"));
            user.password = password;
            tokens.values().removeIf(u -> u == user);
            return "密码已重置";
        });
        // One-click login: the OneLogin stand-in hands the carrier's phone number over as the token.
        Handler oneClick = q -> {
            String phone = q.str("token");
            if (q.str("processId") == null || phone == null || !phone.matches("1[3-9]\\d{9}")) {
                throw new Fail(1, "一键登录校验失败");
            }
            User user = byPhone.get(phone);
            return login(server, user != null ? user : registerWelcome(server, phone, null), null);
        };
        r.put("user/auth/login/geeTestOneLogin", oneClick);
        r.put("user/auth/login/geeTest", oneClick);
        r.put("user/auth/refreshToken", q -> {
            User user = q.user();
            tokens.remove(q.token);
            return obj("token", issueToken(user));
        });
        r.put("user/auth/logout", q -> {
            tokens.remove(q.token);
            return null;
        });
        r.put("user/info", q -> info(q.user()));
        r.put("user/info/update", q -> {
            User user = q.user();
            if (q.str("nickname") != null) {
                user.nickname = q.str("nickname");
            }
            if (q.str("profilePhoto") != null) {
                user.profilePhoto = q.str("profilePhoto");
            }
            return "ok";
        });
        r.put("exper/user", q -> experience(q.user()));
        r.put("user/info/getMyInviteStatus", q -> {
            User user = q.user();
            return obj("status", user.boundInvite == null ? "0" : "1", "content", user.boundInvite == null ? "邀请好友，填写邀请码" + user.inviteCode
                    : "已绑定邀请码" + user.boundInvite);
        });
        r.put("user/info/bindUserInvite", q -> {
            User user = q.user();
            if (user.boundInvite != null) {
                throw new Fail(1, "已绑定过邀请码");
            }
            bindInvite(user, q.need("inviteCode"));
            return null;
        });
        // Real-name verification: an SMS code to the bank phone, then name, ID and bank card.
        r.put("user/realName/sendSms", q -> {
            q.user();
            sendCode(checkPhone(q.str("bankMobile")));
            return "验证码已发送";
        });
        r.put("user/realName/banks", q -> {
            List<Map<String, Object>> banks = new ArrayList<>();
            for (String[] bank : BANKS) {
                banks.add(obj("bankId", Integer.valueOf(bank[0]), "bankName", bank[1]));
            }
            return banks;
        });
        r.put("user/realName/cardBin", q -> {
            String bankId = bankOf(q.need("bankCardNum"));
            if (bankId == null) {
                throw new Fail(1, "不支持该银行卡");
            }
            return obj("bankId", Integer.valueOf(bankId), "bankName", BANKS[Integer.parseInt(bankId) - 1][1]);
        });
        r.put("user/realName/submit", q -> {
            User user = q.user();
            if (user.realName != null) {
                throw new Fail(1, "已完成实名认证");
            }
            String name = q.need("name");
            if (!validId(q.str("idCardNum"))) {
                throw new Fail(1, "身份证号码不正确");
            }
            String card = q.str("bankCardNum");
            if (card == null || !card.matches("\\d{16,19}") || bankOf(card) == null) {
                throw new Fail(1, "银行卡号不正确");
            }
            String phone = checkPhone(q.str("bankMobile"));
            useCode(phone, q.str("checkCode"));
            String bankId = bankOf(card);
            user.realName = obj("name", name, "idCardNum", q.str("idCardNum"), "bankCardNum", card,
                    "bankMobile", phone, "bankId", Integer.valueOf(bankId), "bankName",
                    BANKS[Integer.parseInt(bankId) - 1][1]);
            return user.realName;
        });
        r.put("user/realName/info", q -> q.user().realName);
        r.put("user/realName/unbind", q -> {
            q.user().realName = null;
            return null;
        });
    }
}
