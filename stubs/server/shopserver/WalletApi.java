// Part of the shop server stand-in: the member's wallet (balance and its ledger, commission and its
// ledger, withdrawal rules and requests), bank cards and the referral team.
package shopserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class WalletApi {
    private final ShopServer server;

    WalletApi(final ShopServer server) throws java.io.IOException {
        this.server = server;
        server.seed("wallet.json");
        server.route("GET", "members/account", request -> {
            Object memberId = request.member().get("id");
            String type = request.param("type");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : server.table("accounts")) {
                if (ShopServer.sameId(row.get("memberId"), memberId) && (type == null || type.equals(row.get("type")))) {
                    list.add(0, row);
                }
            }
            return list;
        });
        server.route("GET", "members/interest", request -> {
            Object memberId = request.member().get("id");
            String status = request.param("status");
            List<Map<String, Object>> list = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> row : server.table("interests")) {
                if (ShopServer.sameId(row.get("memberId"), memberId) && (status == null || status.equals(row.get("status")))) {
                    list.add(0, row);
                    total = total.add(new BigDecimal((String) row.get("money")));
                }
            }
            return ShopServer.row("totalMoney", money(total), "list", list);
        });
        server.route("POST", "members/cashsetting", request -> server.data.get("cashsetting"));
        server.route("POST", "members/cash", request -> {
            Map<String, Object> member = request.member();
            BigDecimal amount;
            try {
                amount = new BigDecimal(request.require("money", "请输入提现金额！").trim());
            } catch (NumberFormatException e) {
                throw new ShopServer.ApiError("提现金额不正确");
            }
            Map<String, Object> setting = (Map<String, Object>) server.data.get("cashsetting");
            if (amount.compareTo(new BigDecimal((String) setting.get("min"))) < 0) {
                throw new ShopServer.ApiError("提现最低限额" + setting.get("min") + "元");
            }
            if (amount.compareTo(amount(member, "interest")) > 0) {
                throw new ShopServer.ApiError("可提现佣金不足");
            }
            Map<String, Object> bank = card(member, request.require("bankId", "请选择提现银行卡！"));
            BigDecimal fee = amount.multiply(new BigDecimal((String) setting.get("pev"))).setScale(2, BigDecimal.ROUND_HALF_UP);
            String card = (String) bank.get("bankCard");
            interest(server, member, "-" + money(amount), "1",
                    "提现到" + bank.get("bankName") + "(" + card.substring(Math.max(0, card.length() - 4)) + ")");
            server.table("cash").add(ShopServer.row("id", server.newId(), "memberId", member.get("id"), "bankId", bank.get("id"),
                    "money", money(amount), "fee", money(fee), "realMoney", money(amount.subtract(fee)), "status", "0", "createTime", now()));
            return "提现申请已提交";
        });
        server.route("GET", "members/banks", request -> cards(request.member()));
        server.route("POST", "members/banks", request -> {
            Map<String, Object> member = request.member();
            String name = request.require("bankName", "请输入开户银行");
            String number = request.require("bankCard", "请输入银行卡号").replace(" ", "");
            if (!number.matches("\\d{12,19}")) {
                throw new ShopServer.ApiError("银行卡号不正确");
            }
            Map<String, Object> bank = ShopServer.row("id", server.newId(), "memberId", member.get("id"), "bankName", name,
                    "bankCard", number, "bankLogo", "", "isDefault", cards(member).isEmpty() ? 1 : 0);
            server.table("banks").add(bank);
            return bank;
        });
        server.route("DELETE", "members/banks/{}", request -> {
            Map<String, Object> bank = card(request.member(), request.pathVars.get(0));
            server.table("banks").remove(bank);
            return "删除成功";
        });
        server.route("PUT", "members/banks/{}", request -> {
            Map<String, Object> member = request.member();
            Map<String, Object> bank = card(member, request.pathVars.get(0));
            if ("1".equals(request.param("isDefault"))) {
                for (Map<String, Object> other : cards(member)) {
                    other.put("isDefault", 0);
                }
            }
            bank.put("isDefault", request.intParam("isDefault", 0));
            return bank;
        });
        server.route("GET", "members/child", request -> {
            List<Map<String, Object>> level1 = children(request.member());
            List<Map<String, Object>> level2 = new ArrayList<>();
            for (Map<String, Object> child : level1) {
                level2.addAll(children(child));
            }
            return ShopServer.row("level1", team(level1), "level2", team(level2));
        });
    }

    private List<Map<String, Object>> cards(Map<String, Object> member) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> bank : server.table("banks")) {
            if (ShopServer.sameId(bank.get("memberId"), member.get("id"))) {
                list.add(bank);
            }
        }
        return list;
    }

    private Map<String, Object> card(Map<String, Object> member, String id) {
        for (Map<String, Object> bank : cards(member)) {
            if (ShopServer.sameId(bank.get("id"), id)) {
                return bank;
            }
        }
        throw new ShopServer.ApiError("银行卡不存在");
    }

    /** The members who registered with this member as their referrer. */
    private List<Map<String, Object>> children(Map<String, Object> member) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> other : server.table("members")) {
            if (ShopServer.sameId(member.get("id"), other.get("referId"))) {
                list.add(other);
            }
        }
        return list;
    }

    private static List<Map<String, Object>> team(List<Map<String, Object>> members) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> member : members) {
            list.add(ShopServer.row("id", member.get("id"), "nickname", member.get("nickname"), "phone", member.get("phone"),
                    "createTime", member.get("createTime")));
        }
        return list;
    }

    /**
     * Adds an entry to the member's commission ledger: status "1" is credited (and changes the
     * commission; a positive one adds to the total earned), "0" is pending.
     */
    public static void interest(ShopServer server, Map<String, Object> member, String money, String status, String remark) {
        if (status.equals("1")) {
            member.put("interest", money(amount(member, "interest").add(new BigDecimal(money))));
            if (new BigDecimal(money).signum() > 0) {
                member.put("totalInterest", money(amount(member, "totalInterest").add(new BigDecimal(money))));
            }
        }
        server.table("interests").add(ShopServer.row("id", server.newId(), "memberId", member.get("id"), "money", money,
                "status", status, "remark", remark, "createTime", now()));
    }

    /** Adds an entry to the member's balance ledger and changes the balance by it. */
    public static void account(ShopServer server, Map<String, Object> member, String money, String remark) {
        member.put("balance", money(amount(member, "balance").add(new BigDecimal(money))));
        server.table("accounts").add(ShopServer.row("id", server.newId(), "memberId", member.get("id"), "type", "1",
                "money", money, "remark", remark, "createTime", now()));
    }

    static BigDecimal amount(Map<String, Object> member, String key) {
        Object value = member.get(key);
        return value == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
    }

    static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
