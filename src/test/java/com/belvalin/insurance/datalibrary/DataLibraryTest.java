/*
 * Exercises the data library end to end. Request parameters are checked by decrypting them back to
 * JSON. A loopback HTTP server receives calls made through ApiManager so that headers, the body
 * and date parsing can be checked. Parcelable beans are round-tripped through a Parcel, and small
 * helpers are pinned with fixed inputs. open turns an encrypted parameter string into a
 * JsonObject, so every parameter check relies on AES128Utils.decrypt inverting what
 * ReqCreateParams produced.
 */
package com.belvalin.insurance.datalibrary;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.Parcelable;

import com.belvalin.insurance.datalibrary.aes.AES128Utils;
import com.belvalin.insurance.datalibrary.bean.Care;
import com.belvalin.insurance.datalibrary.bean.NursingContent;
import com.belvalin.insurance.datalibrary.bean.NursingDetailModel;
import com.belvalin.insurance.datalibrary.bean.ServeAttendModel;
import com.belvalin.insurance.datalibrary.request.ReqCreateParams;
import com.belvalin.insurance.datalibrary.request.RequestBaseBean;
import com.belvalin.insurance.datalibrary.result.ResultObject;
import com.google.gson.*;
import com.sun.net.httpserver.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLibraryTest {
    /**
     * Fixed base values let the decrypted JSON be compared field by field; only appId is asserted
     * back.
     */
    private static RequestBaseBean base() {
        RequestBaseBean base = new RequestBaseBean();
        base.appId = "app-1";
        base.reqToken = "123";
        base.sign = "s";
        return base;
    }

    private static JsonObject open(String params) {
        return JsonParser.parseString(AES128Utils.decrypt(params)).getAsJsonObject();
    }

    @Test
    public void paramsDecryptToTheBeanJson() {
        JsonObject login = open(ReqCreateParams.appLogin("nurse01", "123456", base()));
        assertEquals("nurse01", login.get("account").getAsString());
        assertEquals("123456", login.get("password").getAsString());
        // remember comes back as 1 and language as zhcn, although neither is passed to appLogin.
        assertEquals(1, login.get("remember").getAsInt());
        assertEquals("app-1", login.get("appId").getAsString());
        assertEquals("zhcn", login.get("language").getAsString());
        // Fields without a value are left out of the JSON: verifiCode here, and in the next call a
        // service date given as an empty string.
        assertFalse(login.has("verifiCode"));
        assertFalse(open(ReqCreateParams.nursingList("", 1, null, base())).has("serviceDate"));
        JsonObject list = open(ReqCreateParams.nursingList("2024-02-29", 2, 1, base()));
        assertEquals("2024-02-29", list.get("serviceDate").getAsString());
        assertEquals(1, list.get("pullType").getAsInt());
        JsonObject sign = open(ReqCreateParams.attendanceParams("P1", 1, "2024-02-29", 31.5, 121.4, base()));
        assertEquals(31.5, sign.get("latitude").getAsDouble(), 0);
        assertEquals(121.4, sign.get("longitude").getAsDouble(), 0);
    }

    @Test
    public void requestThroughApiManagerCarriesHeadersAndReadsDates() throws Exception {
        final List<Headers> heads = new ArrayList<>();
        final List<String> bodies = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                heads.add(ex.getRequestHeaders());
                ByteArrayOutputStream in = new ByteArrayOutputStream();
                InputStream is = ex.getRequestBody();
                for (int b; (b = is.read()) != -1; ) in.write(b);
                bodies.add(in.toString("UTF-8"));
                // Every request gets this same answer: errorCode 0, an inDate in yyyy-MM-dd
                // HH:mm:ss form and an empty outDate, so both date cases are parsed.
                byte[] out = ("{\"errorCode\":0,\"response\":{\"planId\":\"P1\",\"servAttend\":"
                        + "{\"inDate\":\"2024-02-29 13:05:09\",\"outDate\":\"\"}}}").getBytes("UTF-8");
                ex.getResponseHeaders().set("Content-Type", "application/json");
                ex.sendResponseHeaders(200, out.length);
                ex.getResponseBody().write(out);
                ex.close();
            }
        });
        server.start();
        try {
            ApiManager api = new ApiManager();
            api.init("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            api.addHeader("token", "t1");
            // Adding the same header name twice keeps only the later value, as the [t2] check
            // below shows.
            api.addHeader("token", "t2");
            api.addHeader("X-Client", "c");
            String params = ReqCreateParams.nursingDetailParams("2024-02-29", "P1", base());
            ResultObject<NursingDetailModel> r = api.getmApi().nursingDetail(params).toBlocking().first();
            assertEquals("[t2]", heads.get(0).get("token").toString());
                // Skips the seven characters in front of the encrypted value, then URL-decodes the
                // rest before decrypting it.
                assertEquals("P1", open(URLDecoder.decode(bodies.get(0).substring(7), "UTF-8")).get("planId").getAsString());
            assertEquals(new DateDefault0Adapter("yyyy-MM-dd HH:mm:ss").getDate("2024-02-29 13:05:09"), r.response.servAttend.inDate);
            // An empty date string is read as null instead of failing the whole response.
            assertNull(r.response.servAttend.outDate);
            assertTrue(r.check(true, 0));

            // After removeHeader the token is gone from later requests, while other headers stay.
            api.removeHeader("token");
            api.getmApi().nursingDetail(params).toBlocking().first();
            assertNull(heads.get(1).getFirst("token"));
            assertEquals("c", heads.get(1).getFirst("X-Client"));
        } finally {
            server.stop(0);
        }
    }

    /**
     * Writes into a fresh Parcel and rewinds to position 0 before reading, because
     * createFromParcel reads from the current position.
     */
    private static <T extends Parcelable> T parcelled(T in, Parcelable.Creator<T> creator) {
        Parcel p = Parcel.obtain();
        in.writeToParcel(p, 0);
        p.setDataPosition(0);
        return creator.createFromParcel(p);
    }

    @Test
    public void parcelsKeepTheirDates() {
        Date t = new Date(1709182800000L);
        Care care = new Gson().fromJson("{\"mustDo\":1,\"updateName\":\"u\"}", Care.class);
        care.lastCompletedTime = t;
        care.createTime = new Date(1000L);
        care.updateTime = t;
        Care c = parcelled(care, Care.CREATOR);
        assertEquals(t, c.lastCompletedTime);
        assertEquals(new Date(1000L), c.createTime);
        assertEquals(t, c.updateTime);
        assertEquals("u", c.updateName);

        NursingContent item = new Gson().fromJson("{\"completedTimes\":2,\"executed\":[]}", NursingContent.class);
        item.serviceStartTime = t;
        NursingContent i = parcelled(item, NursingContent.CREATOR);
        assertEquals(t, i.serviceStartTime);
        assertEquals(0, i.executed.size());

        ServeAttendModel attend = new ServeAttendModel();
        attend.inDate = t;
        assertEquals(t, parcelled(attend, ServeAttendModel.CREATOR).inDate);
    }

    @Test
    public void plainRules() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateDefault0Adapter("yyyy-MM-dd")).create();
        Date day = new DateDefault0Adapter("yyyy-MM-dd").getDate("2024-02-29");
        assertEquals("\"2024-02-29\"", gson.toJson(day));
        assertEquals(day, gson.fromJson("\"2024-02-29\"", Date.class));
        // The adapter reads and writes only its given pattern; text in another form, such as
        // 29.02.2024, becomes null instead of throwing.
        assertNull(gson.fromJson("\"29.02.2024\"", Date.class));

        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.get().md5Hex("abc"));
        // The 16-character hash is the middle of the 32-character one, characters 8 through 23.
        assertEquals("3cd24fb0d6963f7d", MD5Util.get().md5Hex16("abc"));
        byte[] bytes = HexUtil.get().toByteArray("00ff807f");
        // Bytes are signed, so ff reads back as -1 and 80 as -128.
        assertEquals(-1, bytes[1]);
        assertEquals(-128, bytes[2]);
        assertEquals("00ff807f", HexUtil.get().toHexString(bytes));

        assertTrue(StringUtils.isValidate("138", "x"));
        // isValidate rejects null, empty text and the literal texts null, [null] and [] in its
        // second argument.
        for (String bad : new String[]{null, "", "null", "[null]", "[]"}) assertFalse(StringUtils.isValidate("x", bad));
        assertEquals("http://a/b.png", StringUtils.getImageUrl("http://a/b.png"));
        // A relative path is placed after the base URL and gets ?small appended; an absolute URL
        // passes through getImageUrl unchanged.
        assertEquals(ApiManager.getInstance().getBaseUrl() + "u/1.png?small", StringUtils.getSmallUrl("u/1.png"));
        assertEquals("0.00", StringUtils.fullPayPrice(""));
        // Prices get two decimals, so 3.456 rounds to 3.46 and an empty price shows as 0.00.
        // fullPayPriceOne gives one decimal.
        assertEquals("3.46", StringUtils.fullPayPrice("3.456"));
        assertEquals("4.0", StringUtils.fullPayPriceOne(4f));

        ResultObject<String> empty = new ResultObject<>();
        // check(true, 0) also requires a response, while check(false, 0) passes without one.
        assertFalse(empty.check(true, 0));
        assertTrue(empty.check(false, 0));
        empty.response = "x";
        assertTrue(empty.check(true, 0) && empty.check(false, 0));
    }
}
