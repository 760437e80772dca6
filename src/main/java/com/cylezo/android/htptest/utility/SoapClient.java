/*
 * Sends one SOAP 1.1 request per call by POSTing a hand-built envelope, then pulls the operation's
 * Result text out of the reply. callSoap picks the thread: off the main thread it runs call
 * directly; on it, it runs call on a new worker thread and waits. Every failure is logged and
 * turned into "".
 */
package com.cylezo.android.htptest.utility;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Xml;

import com.cylezo.android.htptest.R;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Calls an operation of the back-end SOAP service, whose address is the string resource server_url.
 * Parameters go in order as p0, p1, ...; the reply is the text of the operation's Result element.
 */
public class SoapClient {

    /**
     * Used both as the operation element's namespace and as the SOAPAction prefix, so the two must
     * match what the service expects.
     */
    private static final String NAMESPACE = "http://tempuri.org/";
    private static final String ENVELOPE_START = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>";
    private static final String ENVELOPE_END = "</soap:Body></soap:Envelope>";
    /**
     * Timeouts in milliseconds: connecting may take up to 15 s and each read up to 30 s.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    /**
     * Blocks until the reply has arrived. Returns the reply text, or "" when the call fails or the
     * server answers with an error; never null. A null params array sends no parameters.
     */
    public static String callSoap(final SoapMethod method, final String... params) {
        // Any thread other than the main thread may use the network, so the call runs in place.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return call(method, params);
        }
        // Android allows no network access on the UI thread: the call runs on a worker thread while
        // the UI thread waits for it.
        FutureTask<String> task = new FutureTask<>(new Callable<String>() {
            @Override
            public String call() {
                return SoapClient.call(method, params);
            }
        });
        // One new thread per call made from the main thread.
        new Thread(task).start();
        try {
            // get waits without a limit of its own; only call's connect and read timeouts bound
            // the wait. call catches its own exceptions, so errors here come mainly from
            // interruption.
            return task.get();
        } catch (Exception e) {
            BHelper.logException(e);
            return "";
        }
    }

    private static String call(SoapMethod method, String[] params) {
        HttpURLConnection connection = null;
        try {
            String serverUrl = BHelper.ApplicationH.getContext().getString(R.string.server_url);
            // The body is built before the connection opens, because its length is needed for
            // setFixedLengthStreamingMode.
            byte[] body = buildEnvelope(method, params).getBytes("UTF-8");

            connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            // SOAP 1.1 requires the SOAPAction header in quotes, as namespace plus operation name.
            connection.setRequestProperty("SOAPAction", "\"" + NAMESPACE + method.name() + "\"");
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();

            // A SOAP fault arrives with HTTP 500, so it is logged and returned as "" like any
            // other error.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                BHelper.logInfo(method.name() + " failed: HTTP " + connection.getResponseCode());
                return "";
            }
            InputStream in = connection.getInputStream();
            // For writeFileFromString the reply is searched for writeFileFromStringResult.
            String result = readResult(in, method.name() + "Result");
            in.close();
            return result;
        } catch (Exception e) {
            BHelper.logException(e);
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * A null parameter is sent as an empty element.
     */
    private static String buildEnvelope(SoapMethod method, String[] params) {
        StringBuilder xml = new StringBuilder(ENVELOPE_START);
        // The operation element carries the default namespace, so its pN children fall in that
        // namespace too.
        xml.append('<').append(method.name()).append(" xmlns=\"").append(NAMESPACE).append("\">");
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                // Escapes XML special characters, so "a<b" is sent as "a&lt;b".
                String value = params[i] == null ? "" : TextUtils.htmlEncode(params[i]);
                // Parameters ("x", "y") become <p0>x</p0><p1>y</p1>.
                xml.append("<p").append(i).append('>').append(value).append("</p").append(i).append('>');
            }
        }
        xml.append("</").append(method.name()).append('>').append(ENVELOPE_END);
        return xml.toString();
    }

    /**
     * Text of the first element named resultTag, entities decoded; "" when the reply has none.
     */
    private static String readResult(InputStream in, String resultTag) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // With namespace processing, getName returns the local name, so the match works whatever
        // prefix the reply uses.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, "UTF-8");
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && resultTag.equals(parser.getName())) {
                // nextText throws if the element holds child elements; call then logs the error
                // and returns "".
                return parser.nextText();
            }
        }
        return "";
    }
}
