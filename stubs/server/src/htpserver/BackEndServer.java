package htpserver;

/*
 * Stand-in for the app's back end (a SOAP web service and its image store), which cannot be had
 * here. A small HTTP server on 127.0.0.1:18080 answers the SOAP calls the app makes at
 * /HtpService.asmx (see Store for the methods and the data) and serves image files at /files/:
 * the seed's placeholders from stubs/server/files, uploads from a folder under the system temp dir.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

public class BackEndServer
{
    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final Store STORE = new Store();
    private static HttpServer server;

    public static Store store()
    {
        return STORE;
    }

    /**
     * Starts the server once per JVM; later calls do nothing. Its threads are daemons, so they
     * never keep the JVM alive (the dispatcher thread takes that from the thread that starts it).
     */
    public static synchronized void start() throws Exception
    {
        if (server != null)
        {
            return;
        }
        final HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        s.createContext("/HtpService.asmx", BackEndServer::soap);
        s.createContext("/files/", BackEndServer::file);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "htpserver");
            t.setDaemon(true);
            return t;
        }));
        Thread starter = new Thread(s::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        server = s;
    }

    public static void main(String[] args) throws Exception
    {
        start();
        System.out.println("Back end on http://127.0.0.1:18080/HtpService.asmx");
        Thread.currentThread().join();
    }

    private static void soap(HttpExchange ex) throws IOException
    {
        int status = 200;
        String body;
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(ex.getRequestBody()).getDocumentElement();
            Element call = firstElement(envelope.getElementsByTagNameNS(SOAP_NS, "Body").item(0).getFirstChild());
            List<String> params = new ArrayList<>();
            for (Element p = firstElement(call.getFirstChild()); p != null; p = firstElement(p.getNextSibling()))
            {
                params.add(p.getTextContent());
            }
            String method = call.getLocalName();
            String result = STORE.call(method, params);
            body = "<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + escape(result)
                    + "</" + method + "Result></" + method + "Response>";
        }
        catch (Exception e)
        {
            status = 500;
            body = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e))
                    + "</faultstring></soap:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        send(ex, status, bytes);
    }

    /** GET /files/[category/]name: an upload first, else the seed's file; 404 when neither exists. */
    private static void file(HttpExchange ex) throws IOException
    {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        File f = new File(Store.UPLOADS, name);
        if (!f.isFile())
        {
            f = new File(Store.ROOT, "files/" + name);
        }
        if (name.contains("..") || !f.isFile())
        {
            send(ex, 404, new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        send(ex, 200, Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException
    {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody())
        {
            out.write(bytes);
        }
    }

    private static Element firstElement(Node n)
    {
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
        {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static String escape(String s)
    {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
