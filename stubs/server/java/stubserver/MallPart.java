/*
 * Keeps an in-memory mall per server: register stores this instance in a weak map keyed by the
 * server, so tests can reach it through of(server), then binds every route. All state (catalogue,
 * carts, orders, points, search history, addresses, refunds) sits in instance maps, and each route
 * reads or changes it only inside synchronized (this); nextId supplies the ids of cart lines,
 * orders and addresses. Placing an order checks each line against its spec's stock, checks and
 * takes the points spent, lowers the stock and drops the matching cart lines, and sets state "1"
 * when points cover the whole price. That paid case is passed to CommunityPart after the lock is
 * released. Cancelling an unpaid order sets state "4" and puts its stock back, confirming moves
 * "2" to "3", and deleting only hides orders in "3" or "4".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The mall tab (module_mall) and the "me" tab's orders (module_info): banners, goods types and
 * goods, goods detail, cart, freight and points for checkout, order creation, the payment summary
 * the cashier reads, and my orders (list, detail, cancel, confirm, delete, remind, search).
 * A small catalogue (one shop, two types, three goods) is stocked when the server starts, with
 * banners that show its goods: the mall home's (shopping/home/top) its recommended goods, the
 * discover feed's (find/Recommend|community/top) its new goods; each opens the goods' page.
 * Points: each account's balance (earned outside the mall: tests grant them with
 * {@link #addPoints}); checkout may spend at least {@value #MIN_POINTS} of them, at RM 0.10 each,
 * up to the goods' price, and an order placed with points takes them from the balance; one they
 * cover in full is paid at submission, with a trade message to the buyer (CommunityPart).
 * Search: hot words (server data, {@link #addHotWord}), each signed-in user's keywords (kept when
 * goods or shops are searched), shops by name and shop details. Receiving addresses and refunds
 * are made on web pages outside the app: tests add them with {@link #addAddress} and
 * {@link #applyRefund}; an order copies the address it is placed with.
 */
public final class MallPart implements Part {

    private static final Map<StubServer, MallPart> STATE = Collections.synchronizedMap(new WeakHashMap<>());

    /** The mall state of one server, for test set-up. */
    public static MallPart of(StubServer server) {
        return STATE.get(server);
    }

    private static final long PAY_MINUTES = 30;
    /** The fewest points an order may spend, and what one point is worth in RM. */
    static final int MIN_POINTS = 50;
    private static final BigDecimal POINT_VALUE = new BigDecimal("0.10");

    private static final class Spec {
        final String id;
        final String name;
        final String price;
        int stock;

        Spec(String id, String name, String price, int stock) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.stock = stock;
        }
    }

    private static final class Goods {
        final String id;
        final String typeId;
        final String name;
        final boolean recommended;
        final boolean isNew;
        final List<Spec> specs = new ArrayList<>();

        Goods(String id, String typeId, String name, boolean recommended, boolean isNew) {
            this.id = id;
            this.typeId = typeId;
            this.name = name;
            this.recommended = recommended;
            this.isNew = isNew;
        }

        Spec spec(String specId) {
            for (Spec s : specs) {
                if (s.id.equals(specId)) {
                    return s;
                }
            }
            return null;
        }

        int stock() {
            int n = 0;
            for (Spec s : specs) {
                n += s.stock;
            }
            return n;
        }
    }

    private static final class CartLine {
        final String id;
        final String userId;
        final String goodsId;
        final String specId;
        int quantity;

        CartLine(String id, String userId, String goodsId, String specId, int quantity) {
            this.id = id;
            this.userId = userId;
            this.goodsId = goodsId;
            this.specId = specId;
            this.quantity = quantity;
        }
    }

    private static final class OrderLine {
        final String goodsId;
        final String specId;
        final String name;
        final String specName;
        final String price;
        final int quantity;

        OrderLine(String goodsId, String specId, String name, String specName, String price, int quantity) {
            this.goodsId = goodsId;
            this.specId = specId;
            this.name = name;
            this.specName = specName;
            this.price = price;
            this.quantity = quantity;
        }
    }

    private static final class Order {
        final String orderId;
        final String userId;
        final String payId;
        final long orderTime = System.currentTimeMillis();
        final List<OrderLine> lines = new ArrayList<>();
        String state = "0";
        String truePrice = "0";
        long payTime;
        int points;
        Map<String, Object> shipTo;
        boolean deleted;
        final Map<String, String> refunds = new LinkedHashMap<>();

        Order(String orderId, String userId, String payId) {
            this.orderId = orderId;
            this.userId = userId;
            this.payId = payId;
        }
    }

    private static final String SHOP_ID = "1";
    private static final String SHOP_NAME = "Atlas Store";
    private static final String CURRENCY = "RM";

    private final Map<String, String> types = new LinkedHashMap<>();
    private final Map<String, Goods> goods = new LinkedHashMap<>();
    private final Map<String, CartLine> cart = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<String> hotWords = new ArrayList<>();
    private final Map<String, List<String>> history = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> addresses = new LinkedHashMap<>();
    private final List<Map<String, Object>> afterSales = new ArrayList<>();
    private final Map<String, Integer> points = new LinkedHashMap<>();
    private final long shopJoinTime = System.currentTimeMillis();
    private int nextId = 1;

    /** Points the account earned (sign-ins, activities: outside the mall); answers the balance. */
    public synchronized int addPoints(String userId, int earned) {
        return points.merge(userId, earned, Integer::sum);
    }

    /** A hot search word, shown after those added before it. */
    public synchronized void addHotWord(String word) {
        hotWords.add(word);
    }

    /** The user's search keywords, newest first. */
    public synchronized List<String> history(String userId) {
        return new ArrayList<>(history.getOrDefault(userId, new ArrayList<>()));
    }

    /** A receiving address saved for the user (as the address web page saves it); its id. */
    public synchronized String addAddress(String userId, String name, String mobile, String province,
                                          String city, String address, boolean isDefault) {
        String id = "A" + nextId++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("userId", userId);
        m.put("receiverName", name);
        m.put("receiverMobile", mobile);
        m.put("countryId", "1");
        m.put("countryName", "Malaysia");
        m.put("provinceId", province);
        m.put("provinceName", province);
        m.put("cityId", city);
        m.put("cityName", city);
        m.put("address", address);
        m.put("isDefault", isDefault ? "1" : "0");
        if (isDefault) {
            for (Map<String, Object> a : ownedBy(addresses.values(), userId)) {
                a.put("isDefault", "0");
            }
        }
        addresses.put(id, m);
        return id;
    }

    /** A refund asked for one goods line of an order (as the refund web page asks), now processing. */
    public synchronized void applyRefund(String orderId, String goodsId) {
        Order o = orders.get(orderId);
        OrderLine line = null;
        for (OrderLine l : o == null ? new ArrayList<OrderLine>() : o.lines) {
            line = l.goodsId.equals(goodsId) ? l : line;
        }
        if (line == null || o.refunds.containsKey(goodsId)) {
            throw new IllegalArgumentException("no such order line, or a refund already asked: " + orderId + "/" + goodsId);
        }
        o.refunds.put(goodsId, "0");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", o.userId);
        m.put("orderId", o.orderId);
        m.put("orderGoodsRelationId", line.goodsId + "-" + line.specId);
        m.put("afterSalesState", "0");
        m.put("type", "0");
        m.put("latestProgress", "0");
        m.put("latestProgressTime", String.valueOf(System.currentTimeMillis()));
        m.put("applyTime", System.currentTimeMillis());
        m.put("asDeadlineTime", 0L);
        m.put("isFirstApply", "1");
        m.put("amount", new BigDecimal(line.price).multiply(BigDecimal.valueOf(line.quantity)).toPlainString());
        m.put("currencyUnit", CURRENCY);
        m.put("goodsId", line.goodsId);
        m.put("goodsPrice", line.price);
        m.put("name", line.name);
        m.put("quantity", String.valueOf(line.quantity));
        m.put("specifications", line.specId);
        m.put("specificationsName", line.specName);
        m.put("iconUrl", "");
        m.put("imageUrl", "");
        m.put("integralNum", "0");
        m.put("shopId", SHOP_ID);
        m.put("shopName", SHOP_NAME);
        m.put("shopIconUrl", "");
        afterSales.add(0, m);
    }

    MallPart() {
        types.put("1", "Accessories");
        types.put("2", "Lifestyle");
        Goods g = new Goods("101", "1", "Floor Mat Set", true, false);
        g.specs.add(new Spec("1011", "Black", "120.00", 20));
        g.specs.add(new Spec("1012", "Beige", "120.00", 5));
        goods.put(g.id, g);
        g = new Goods("102", "1", "Phone Holder", false, true);
        g.specs.add(new Spec("1021", "Standard", "35.50", 50));
        goods.put(g.id, g);
        g = new Goods("201", "2", "Travel Mug", true, true);
        g.specs.add(new Spec("2011", "350 ml", "25.00", 0));
        goods.put(g.id, g);
    }

    @Override
    public void register(Routes routes, StubServer server) {
        STATE.put(server, this);
        Accounts accounts = server.accounts();

        // A slot's banner (CustomModel.banner): the mall home's shows the recommended goods, the
        // discover feed's the new goods; any other slot has none.
        routes.get("app/v1/goods/banner", call -> {
            String slot = call.required("applicationCode") + "/" + call.required("pageCode") + "/" + call.required("siteCode");
            boolean home = "shopping/home/top".equals(slot);
            if (!home && !"find/Recommend/top".equals(slot) && !"find/community/top".equals(slot)) {
                return Reply.ok(new ArrayList<>());
            }
            List<Map<String, Object>> contents = new ArrayList<>();
            synchronized (this) {
                for (Goods g : goods.values()) {
                    if (home ? g.recommended : g.isNew) {
                        Map<String, Object> c = new LinkedHashMap<>();
                        c.put("applicationCode", call.query("applicationCode"));
                        c.put("pageCode", call.query("pageCode"));
                        c.put("siteCode", call.query("siteCode"));
                        c.put("contentId", g.id);
                        c.put("fileType", "1");
                        c.put("imageUrl", "");
                        c.put("jumpType", 1);
                        c.put("remark", g.name);
                        c.put("slotPosition", contents.size() + 1);
                        c.put("targetUrl", "/mall/product_detail?id=" + g.id);
                        c.put("videoUrl", "");
                        contents.add(c);
                    }
                }
            }
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("id", slot);
            banner.put("name", home ? "Top picks" : "New in the store");
            banner.put("showContentList", contents);
            List<Object> out = new ArrayList<>();
            out.add(banner);
            return Reply.ok(out);
        });
        routes.get("app/v2/goods/type", call -> {
            String shopId = call.query("shopId");
            if (shopId != null && !shopId.isEmpty() && !SHOP_ID.equals(shopId)) {
                return Reply.ok(new ArrayList<>());
            }
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                for (Map.Entry<String, String> e : types.entrySet()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", e.getKey());
                    m.put("level", 1);
                    m.put("name", e.getValue());
                    out.add(m);
                }
            }
            return Reply.ok(out);
        });
        routes.get("app/v2/goods/info", call -> {
            String shopId = call.query("shopId");
            String typeId = call.query("typeId");
            String keyword = call.query("keyword");
            boolean recommended = "true".equals(call.query("recommended"));
            boolean isNew = "true".equals(call.query("isNew"));
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                remember(accounts, call, keyword);
                for (Goods g : goods.values()) {
                    if (shopId != null && !shopId.isEmpty() && !SHOP_ID.equals(shopId)) {
                        continue;
                    }
                    if (typeId != null && !typeId.isEmpty() && !typeId.equals(g.typeId)) {
                        continue;
                    }
                    if (keyword != null && !keyword.isEmpty()
                            && !g.name.toLowerCase().contains(keyword.toLowerCase())) {
                        continue;
                    }
                    if ((recommended && !g.recommended) || (isNew && !g.isNew)) {
                        continue;
                    }
                    out.add(item(g));
                }
            }
            return Reply.ok(page(out, call, "page"));
        });
        routes.get("app/v2/goods/info/details", call -> {
            synchronized (this) {
                Goods g = goods(call.required("id"));
                Map<String, Object> m = item(g);
                m.put("brand", SHOP_NAME);
                m.put("detail", "");
                m.put("iconUrl", "");
                m.put("imageList", new ArrayList<>());
                m.put("parameterList", new ArrayList<>());
                m.put("state", g.stock() > 0 ? 2 : 1);
                m.put("hasCost", false);
                m.put("discountPrice", "0");
                m.put("salesVolume", "0");
                m.put("integralNum", "0");
                m.put("commentInfo", null);
                m.put("shopId", SHOP_ID);
                m.put("shopName", SHOP_NAME);
                m.put("shopGoodsNumber", String.valueOf(goods.size()));
                m.put("freight", "0");
                return Reply.ok(m);
            }
        });
        routes.post("app/v2/goods/totalStock", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                for (JsonElement e : array(call.json(), "goodsList")) {
                    JsonObject o = e.getAsJsonObject();
                    Goods g = goods.get(text(o, "goodsId"));
                    Spec s = g == null ? null : g.spec(text(o, "specId"));
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("goodsId", text(o, "goodsId"));
                    m.put("specId", text(o, "specId"));
                    m.put("totalStock", s == null ? 0 : s.stock);
                    out.add(m);
                }
            }
            return Reply.ok(out);
        });

        // Search: hot words for all, keywords per user (newest first, each once).
        routes.get("app/v2/goods/hot", call -> {
            synchronized (this) {
                return Reply.ok(words(hotWords));
            }
        });
        routes.get("app/v2/goods/history", call -> {
            String userId = accounts.requireUser(call).userId;
            synchronized (this) {
                return Reply.ok(words(history(userId)));
            }
        });
        routes.delete("app/v2/goods/history", call -> {
            String userId = accounts.requireUser(call).userId;
            synchronized (this) {
                history.remove(userId);
            }
            return Reply.ok(null);
        });
        // Shops whose name holds the keyword, each with its first goodsSize goods.
        routes.post("app/v2/goods/search/shop", call -> {
            String keyword = call.field("keyword");
            int goodsSize = number(call.field("goodsSize") == null ? "3" : call.field("goodsSize"));
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                remember(accounts, call, keyword);
                if (keyword == null || SHOP_NAME.toLowerCase().contains(keyword.toLowerCase())) {
                    Map<String, Object> shop = shopJson();
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (Goods g : goods.values()) {
                        if (list.size() < goodsSize) {
                            Map<String, Object> m = item(g);
                            m.put("state", m.remove("status"));
                            list.add(m);
                        }
                    }
                    shop.put("goodsList", list);
                    out.add(shop);
                }
            }
            return Reply.ok(page(out, call, "isPage"));
        });
        routes.post("app/v2/goods/shop/details", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            if (SHOP_ID.equals(call.field("shopId"))) {
                synchronized (this) {
                    Map<String, Object> shop = shopJson();
                    shop.put("shopGoodsNumber", String.valueOf(goods.size()));
                    out.add(shop);
                }
            }
            return Reply.ok(out);
        });

        // Receiving addresses of the signed-in user.
        routes.get("app/v2/goods/receivingAddress", call -> {
            String userId = accounts.requireUser(call).userId;
            synchronized (this) {
                return Reply.ok(page(ownedBy(addresses.values(), userId), call, "isPage"));
            }
        });
        routes.get("app/v2/goods/receivingAddress/details", call -> {
            String userId = accounts.requireUser(call).userId;
            synchronized (this) {
                Map<String, Object> a = addresses.get(call.required("id"));
                if (a == null || !a.get("userId").equals(userId)) {
                    throw new Fail(400, "address not found");
                }
                return Reply.ok(a);
            }
        });

        // Cart
        routes.get("app/v2/goods/cart", call -> {
            String userId = accounts.requireUser(call).userId;
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                for (CartLine c : cart.values()) {
                    if (c.userId.equals(userId)) {
                        out.add(cartJson(c));
                    }
                }
            }
            return Reply.ok(out);
        });
        routes.post("app/v2/goods/cart", call -> {
            String userId = accounts.requireUser(call).userId;
            JsonArray list = array(call.json(), "goodsList");
            if (list.size() == 0) {
                throw new Fail(400, "goodsList is required");
            }
            synchronized (this) {
                for (JsonElement e : list) {
                    JsonObject o = e.getAsJsonObject();
                    Goods g = goods(text(o, "goodsId"));
                    Spec s = spec(g, text(o, "specifications"));
                    int n = number(text(o, "goodsNum"));
                    if (n < 1) {
                        throw new Fail(400, "goodsNum must be at least 1");
                    }
                    CartLine line = null;
                    for (CartLine c : cart.values()) {
                        if (c.userId.equals(userId) && c.goodsId.equals(g.id) && c.specId.equals(s.id)) {
                            line = c;
                        }
                    }
                    int total = n + (line == null ? 0 : line.quantity);
                    if (total > s.stock) {
                        throw new Fail(400, "not enough stock");
                    }
                    if (line == null) {
                        line = new CartLine(String.valueOf(nextId++), userId, g.id, s.id, 0);
                        cart.put(line.id, line);
                    }
                    line.quantity = total;
                }
            }
            return Reply.ok(null);
        });
        routes.post("app/v2/goods/cart/reset", call -> {
            String userId = accounts.requireUser(call).userId;
            synchronized (this) {
                CartLine c = cart.get(call.required("id"));
                if (c == null || !c.userId.equals(userId)) {
                    throw new Fail(400, "cart item not found");
                }
                Goods g = goods(c.goodsId);
                Spec s = spec(g, call.required("specifications"));
                int n = number(call.required("goodsNum"));
                if (n < 1 || n > s.stock) {
                    throw new Fail(400, "not enough stock");
                }
                cart.remove(c.id);
                CartLine updated = new CartLine(c.id, userId, g.id, s.id, n);
                cart.put(updated.id, updated);
            }
            return Reply.ok(null);
        });
        // ids: one id or several joined by commas.
        routes.post("app/v2/goods/removeCart", call -> {
            String userId = accounts.requireUser(call).userId;
            synchronized (this) {
                for (String id : call.required("ids").split(",")) {
                    CartLine c = cart.get(id.trim());
                    if (c != null && c.userId.equals(userId)) {
                        cart.remove(c.id);
                    }
                }
            }
            return Reply.ok(null);
        });
        routes.get("app/v1/me/integral/surplus", call -> {
            String userId = accounts.requireUser(call).userId;
            Map<String, Object> m = new LinkedHashMap<>();
            synchronized (this) {
                m.put("point", String.valueOf(points.getOrDefault(userId, 0)));
            }
            return Reply.ok(m);
        });

        // Checkout: the catalogue ships free of charge.
        routes.post("app/v2/goods/order/queryOrderFreight", call -> {
            accounts.requireUser(call);
            List<Map<String, Object>> lines = new ArrayList<>();
            for (JsonElement e : array(call.json(), "specificationsList")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("specificationsId", text(e.getAsJsonObject(), "specificationsId"));
                m.put("freight", "0");
                lines.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("freightList", lines);
            m.put("totalFreight", "0");
            return Reply.ok(m);
        });
        // The points the order may spend: the balance, up to the goods' price; none under MIN_POINTS.
        routes.post("app/v2/goods/order/queryAvailableIntegral", call -> {
            String userId = accounts.requireUser(call).userId;
            BigDecimal total = BigDecimal.ZERO;
            int usable;
            synchronized (this) {
                for (JsonElement e : array(call.json(), "goodsList")) {
                    JsonObject o = e.getAsJsonObject();
                    Spec s = spec(goods(text(o, "goodsId")), text(o, "specificationsId"));
                    total = total.add(new BigDecimal(s.price).multiply(BigDecimal.valueOf(number(text(o, "quantity")))));
                }
                usable = usablePoints(userId, total);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("integralNum", String.valueOf(usable));
            m.put("price", POINT_VALUE.multiply(BigDecimal.valueOf(usable)).setScale(2, RoundingMode.HALF_UP).toPlainString());
            m.put("proportionIntegralNum", BigDecimal.ONE.divide(POINT_VALUE, 0, RoundingMode.HALF_UP).toPlainString());
            return Reply.ok(m);
        });
        // One order per request (one shop); the goods leave the cart and their stock is held.
        routes.post("app/v2/order", call -> {
            String userId = accounts.requireUser(call).userId;
            JsonArray list = array(call.json(), "goodsList");
            if (list.size() == 0) {
                throw new Fail(400, "goodsList is required");
            }
            Order order;
            List<Map<String, Object>> paid = new ArrayList<>();
            BigDecimal goodsTotal = BigDecimal.ZERO;
            synchronized (this) {
                List<OrderLine> lines = new ArrayList<>();
                BigDecimal total = BigDecimal.ZERO;
                for (JsonElement e : list) {
                    JsonObject o = e.getAsJsonObject();
                    Goods g = goods(text(o, "id"));
                    Spec s = spec(g, text(o, "specificationsId"));
                    String q = text(o, "quantity") != null ? text(o, "quantity") : text(o, "goodsNumber");
                    int n = number(q);
                    if (n < 1 || n > s.stock) {
                        throw new Fail(400, "not enough stock");
                    }
                    lines.add(new OrderLine(g.id, s.id, g.name, s.name, s.price, n));
                    BigDecimal linePrice = new BigDecimal(s.price).multiply(BigDecimal.valueOf(n));
                    total = total.add(linePrice);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", g.id);
                    row.put("name", g.name);
                    row.put("iconUrl", "");
                    row.put("quantity", String.valueOf(n));
                    row.put("unitPrice", s.price);
                    row.put("truePrice", linePrice.toPlainString());
                    paid.add(row);
                }
                goodsTotal = total;
                String id = String.valueOf(nextId++);
                order = new Order("O" + id, userId, "P" + id);
                order.lines.addAll(lines);
                // Points spent come off the price and the balance.
                int spent = Boolean.parseBoolean(call.field("usedIntegral")) ? number(call.required("integralNum")) : 0;
                if (spent > 0 && (spent < MIN_POINTS || spent > usablePoints(userId, total))) {
                    throw new Fail(400, "points not available: " + spent);
                }
                points.merge(userId, -spent, Integer::sum);
                order.points = spent;
                total = total.subtract(POINT_VALUE.multiply(BigDecimal.valueOf(spent)));
                order.truePrice = total.setScale(2, RoundingMode.HALF_UP).toPlainString();
                // Nothing left to pay (points cover it): the order is paid at submission.
                if (total.signum() == 0) {
                    order.state = "1";
                    order.payTime = System.currentTimeMillis();
                }
                String addressId = call.field("shippingAddress");
                if (addressId != null && !addressId.isEmpty()) {
                    Map<String, Object> a = addresses.get(addressId);
                    if (a == null || !a.get("userId").equals(userId)) {
                        throw new Fail(400, "address not found");
                    }
                    order.shipTo = new LinkedHashMap<>(a);
                }
                for (OrderLine l : lines) {
                    goods.get(l.goodsId).spec(l.specId).stock -= l.quantity;
                    for (Iterator<CartLine> it = cart.values().iterator(); it.hasNext(); ) {
                        CartLine c = it.next();
                        if (c.userId.equals(userId) && c.goodsId.equals(l.goodsId) && c.specId.equals(l.specId)) {
                            it.remove();
                        }
                    }
                }
                orders.put(order.orderId, order);
            }
            // A paid order's trade message goes to the buyer's message box (CommunityPart).
            if ("1".equals(order.state)) {
                CommunityPart.of(server).addTrade(userId, order.orderId, "0", paid, goodsTotal.toPlainString());
            }
            Map<String, Object> ref = new LinkedHashMap<>();
            ref.put("orderId", order.orderId);
            List<Object> orderList = new ArrayList<>();
            orderList.add(ref);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderList", orderList);
            m.put("payId", order.payId);
            return Reply.ok(m);
        });
        // Scan to pay (module_base Scan, OrderModel.scanPay): the code's key is an order awaiting
        // payment. Scanned by another account than the order's, the answer is code 6122 with the
        // order (the app asks whether to pay anyway).
        routes.get("app/v1/pay/scanCode/{key}", call -> {
            String userId = accounts.requireUser(call).userId;
            synchronized (this) {
                Order o = orders.get(call.pathParam("key"));
                if (o == null || o.deleted) {
                    throw new Fail(400, "payment code not found");
                }
                if (!"0".equals(o.state)) {
                    throw new Fail(400, "order is not awaiting payment");
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("orderId", o.orderId);
                return o.userId.equals(userId)
                        ? Reply.ok(m)
                        : Reply.envelope(6122, "The payment account is different from the order account", m);
            }
        });
        // type "1": id is the payId of a new order; "0" (scan to pay) and others: an order id.
        // A scanned order ("0") may be paid by another account than the order's.
        routes.post("app/v2/pay/amount", call -> {
            String userId = accounts.requireUser(call).userId;
            String id = call.required("id");
            String type = call.required("type");
            synchronized (this) {
                Order order = null;
                for (Order o : orders.values()) {
                    if ("1".equals(type) ? o.payId.equals(id) : o.orderId.equals(id)) {
                        order = o;
                    }
                }
                if (order == null || order.deleted || (!"0".equals(type) && !order.userId.equals(userId))) {
                    throw new Fail(400, "order not found");
                }
                // The checkout asks this of every new order, also of one points paid in full.
                if (!"0".equals(order.state) && new BigDecimal(order.truePrice).signum() != 0) {
                    throw new Fail(400, "order is not awaiting payment");
                }
                StringBuilder names = new StringBuilder();
                for (OrderLine l : order.lines) {
                    if (names.length() > 0) {
                        names.append(',');
                    }
                    names.append(l.name);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("goodsNames", names.toString());
                m.put("payAmount", order.truePrice);
                m.put("mid", "");
                return Reply.ok(m);
            }
        });

        // My orders. orderState is the screen's tab: empty or "0" = all, "1" to pay, "2" to ship,
        // "3" to receive, "4" to review, i.e. orders in state tab - 1; sourceType "1" = goods orders.
        routes.get("app/v2/me/myOrder", call -> {
            String userId = accounts.requireUser(call).userId;
            String tab = call.query("orderState");
            String state = tab == null || tab.isEmpty() || "0".equals(tab) ? null : String.valueOf(number(tab) - 1);
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                List<Order> mine = new ArrayList<>(orders.values());
                Collections.reverse(mine);
                for (Order o : mine) {
                    if (!o.userId.equals(userId) || o.deleted) {
                        continue;
                    }
                    if (state != null && !state.isEmpty() && !state.equals(o.state)) {
                        continue;
                    }
                    out.add(orderJson(o, false));
                }
            }
            return Reply.ok(page(out, call, "isPage"));
        });
        // Orders with a goods line whose name holds the keyword, or of that order id.
        routes.get("app/v2/goods/search/myOrder", call -> {
            String userId = accounts.requireUser(call).userId;
            String keyword = call.query("keyword") == null ? "" : call.query("keyword").toLowerCase();
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (this) {
                List<Order> mine = new ArrayList<>(orders.values());
                Collections.reverse(mine);
                for (Order o : mine) {
                    boolean hit = o.orderId.equalsIgnoreCase(keyword);
                    for (OrderLine l : o.lines) {
                        hit |= l.name.toLowerCase().contains(keyword);
                    }
                    if (hit && o.userId.equals(userId) && !o.deleted) {
                        out.add(orderJson(o, false));
                    }
                }
            }
            return Reply.ok(page(out, call, "isPage"));
        });
        // Refunds asked for the user's order lines, newest first.
        routes.get("app/v2/goods/afterSales/queryList", call -> {
            String userId = accounts.requireUser(call).userId;
            synchronized (this) {
                return Reply.ok(page(ownedBy(afterSales, userId), call, "isPage"));
            }
        });
        routes.get("app/v2/me/myOrder/{orderId}", call -> {
            String userId = accounts.requireUser(call).userId;
            synchronized (this) {
                return Reply.ok(orderJson(order(call.pathParam("orderId"), userId), true));
            }
        });
        routes.post("app/v2/goods/order/cancel", call -> {
            String userId = accounts.requireUser(call).userId;
            synchronized (this) {
                Order o = order(call.required("id"), userId);
                if (!"0".equals(o.state)) {
                    throw new Fail(400, "only unpaid orders can be cancelled");
                }
                o.state = "4";
                for (OrderLine l : o.lines) {
                    goods.get(l.goodsId).spec(l.specId).stock += l.quantity;
                }
            }
            return Reply.ok(null);
        });
        routes.post("app/v2/goods/order/confirmReceipt", call -> {
            String userId = accounts.requireUser(call).userId;
            synchronized (this) {
                Order o = order(call.required("id"), userId);
                if (!"2".equals(o.state)) {
                    throw new Fail(400, "order has not been shipped");
                }
                o.state = "3";
            }
            return Reply.ok(null);
        });
        routes.post("app/v2/goods/order/remindShipment", call -> {
            String userId = accounts.requireUser(call).userId;
            synchronized (this) {
                if (!"1".equals(order(call.required("orderId"), userId).state)) {
                    throw new Fail(400, "order is not awaiting shipment");
                }
            }
            return Reply.ok(null);
        });
        routes.post("app/v2/goods/order/delete", call -> {
            String userId = accounts.requireUser(call).userId;
            synchronized (this) {
                Order o = order(call.required("orderId"), userId);
                if (!"3".equals(o.state) && !"4".equals(o.state)) {
                    throw new Fail(400, "only finished or cancelled orders can be deleted");
                }
                o.deleted = true;
            }
            return Reply.ok(null);
        });
    }

    /** Keeps a keyword searched by a signed-in caller at the head of their history. */
    private void remember(Accounts accounts, Call call, String keyword) {
        String userId;
        try {
            userId = accounts.requireUser(call).userId;
        } catch (Fail signedOut) {
            return;
        }
        if (keyword == null || keyword.isEmpty()) {
            return;
        }
        List<String> mine = history.computeIfAbsent(userId, k -> new ArrayList<>());
        mine.remove(keyword);
        mine.add(0, keyword);
    }

    private static List<Map<String, Object>> words(List<String> words) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String w : words) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("index", out.size());
            m.put("word", w);
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> shopJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shopId", SHOP_ID);
        m.put("shopName", SHOP_NAME);
        m.put("shopAlias", SHOP_NAME);
        m.put("shopCode", "S" + SHOP_ID);
        m.put("shopIconUrl", "");
        m.put("announcement", "");
        m.put("joinInTime", shopJoinTime);
        m.put("labelList", new ArrayList<>());
        m.put("serviceStartTime", "09:00");
        m.put("serviceEndTime", "18:00");
        return m;
    }

    private Goods goods(String id) {
        Goods g = id == null ? null : goods.get(id);
        if (g == null) {
            throw new Fail(400, "goods not found");
        }
        return g;
    }

    private static Spec spec(Goods g, String specId) {
        Spec s = g.spec(specId);
        if (s == null) {
            throw new Fail(400, "specification not found");
        }
        return s;
    }

    private Order order(String orderId, String userId) {
        Order o = orders.get(orderId);
        if (o == null || !o.userId.equals(userId) || o.deleted) {
            throw new Fail(400, "order not found");
        }
        return o;
    }

    private Map<String, Object> item(Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goodsId", g.id);
        m.put("goodsName", g.name);
        m.put("currencyUnit", CURRENCY);
        m.put("description", "");
        m.put("brand", SHOP_NAME);
        m.put("brandIconUrl", "");
        m.put("icon", "");
        m.put("price", g.specs.get(0).price);
        m.put("status", g.stock() > 0 ? 2 : 1);
        m.put("postage", "0");
        m.put("updateTime", "");
        m.put("totalStock", g.stock());
        m.put("isVirtualGoods", "0");
        List<Map<String, Object>> specs = new ArrayList<>();
        for (Spec s : g.specs) {
            Map<String, Object> sm = new LinkedHashMap<>();
            sm.put("id", s.id);
            sm.put("name", s.name);
            sm.put("currencyUnit", CURRENCY);
            sm.put("hasCost", false);
            sm.put("imageUrl", "");
            sm.put("packageUrl", "");
            sm.put("salePrice", s.price);
            sm.put("discountPrice", "0");
            sm.put("specsTotalStock", s.stock);
            sm.put("totalStock", s.stock);
            specs.add(sm);
        }
        m.put("specificationsList", specs);
        return m;
    }

    private Map<String, Object> cartJson(CartLine c) {
        Goods g = goods.get(c.goodsId);
        Spec s = g.spec(c.specId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("goodsId", g.id);
        m.put("goodsName", g.name);
        m.put("goodsNum", c.quantity);
        m.put("specifications", s.id);
        m.put("specificationsName", s.name);
        m.put("price", s.price);
        m.put("discountPrice", "0");
        m.put("hasCost", false);
        m.put("totalStock", s.stock);
        m.put("state", 2);
        m.put("isExist", 1);
        m.put("shopId", SHOP_ID);
        m.put("shopName", SHOP_NAME);
        m.put("currencyUnit", CURRENCY);
        m.put("imageUrl", "");
        m.put("postage", "0");
        m.put("isVirtualGoods", "0");
        return m;
    }

    private Map<String, Object> orderJson(Order o, boolean detail) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.orderId);
        m.put("orderState", o.state);
        m.put("currencyUnit", CURRENCY);
        m.put("shopId", SHOP_ID);
        m.put("shopName", SHOP_NAME);
        m.put("shopIconUrl", "");
        m.put("truePrice", o.truePrice);
        m.put("integralNum", String.valueOf(o.points));
        m.put("isEvaluation", "0");
        m.put("isAllEvaluation", "0");
        m.put("payDeadlineTime", o.orderTime + PAY_MINUTES * 60_000L);
        m.put("payMerchantCode", "");
        List<Map<String, Object>> lines = new ArrayList<>();
        for (OrderLine l : o.lines) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("id", l.goodsId + "-" + l.specId);
            g.put("goodsId", l.goodsId);
            g.put("name", l.name);
            g.put("specifications", l.specId);
            g.put("specificationsName", l.specName);
            g.put("quantity", String.valueOf(l.quantity));
            g.put("goodsPrice", l.price);
            g.put("goodsTruePrice", l.price);
            g.put("goodsState", 2);
            g.put("iconUrl", "");
            g.put("imageUrl", "");
            g.put("isVirtualGoods", "0");
            g.put("afterSalesState", o.refunds.get(l.goodsId));
            lines.add(g);
        }
        m.put("goodsList", lines);
        if (detail) {
            for (String k : new String[]{"receiverName", "receiverMobile", "countryName", "provinceName", "cityName", "address"}) {
                m.put(k, o.shipTo == null ? "" : o.shipTo.get(k));
            }
            m.put("orderTime", o.orderTime);
            m.put("payTime", o.payTime);
            m.put("deliveryTime", 0L);
            m.put("freight", "0");
            BigDecimal deduction = POINT_VALUE.multiply(BigDecimal.valueOf(o.points)).setScale(2, RoundingMode.HALF_UP);
            m.put("goodsTotalPrice", new BigDecimal(o.truePrice).add(deduction).toPlainString());
            m.put("integralDeductionPrice", deduction.toPlainString());
            m.put("preferentialPrice", "0");
        }
        return m;
    }

    /** The points [userId] may spend on goods worth [total]: the balance up to the price, 0 under MIN_POINTS. */
    private int usablePoints(String userId, BigDecimal total) {
        int usable = Math.min(points.getOrDefault(userId, 0), total.divide(POINT_VALUE, 0, RoundingMode.DOWN).intValue());
        return usable < MIN_POINTS ? 0 : usable;
    }

    private static JsonArray array(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String param(Call call, String name) {
        return call.query(name) != null ? call.query(name) : call.field(name);
    }

    private static int number(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (RuntimeException e) {
            throw new Fail(400, "not a number: " + s);
        }
    }

    /**
     * Pages only when the flag parameter (query or body) is "true"; page numbers start at 1 (0
     * reads as 1).
     */
    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Call call, String flag) {
        if (!"true".equals(param(call, flag))) {
            return all;
        }
        int page = Math.max(1, number(param(call, "currentPage") == null ? "1" : param(call, "currentPage")));
        int size = Math.max(1, number(param(call, "pageSize") == null ? "10" : param(call, "pageSize")));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The rows (addresses, refunds) that belong to one account, in their order. */
    private static List<Map<String, Object>> ownedBy(java.util.Collection<Map<String, Object>> rows, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : rows) {
            if (m.get("userId").equals(userId)) {
                out.add(m);
            }
        }
        return out;
    }
}
