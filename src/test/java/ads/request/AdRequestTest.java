package ads.request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runtime.strings.StringDecryptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdRequestTest {

    private static AdRequestInfo info(String prefix) {
        String[] v = new String[21];
        for (int i = 0; i < v.length; i++) {
            v[i] = prefix + i;
        }
        return info(v);
    }

    private static AdRequestInfo info(String[] v) {
        return new AdRequestInfo(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11],
                v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20]);
    }

    private static PageState page(long sessionTime, List<RedirectHop> hops) {
        return new PageState("id", 2, sessionTime, hops, "url", "html", "image", "publisher", "meta");
    }

    private static RedirectHop hop(String url) {
        return new RedirectHop(url, 7L, 302, Collections.singletonList("c=1"));
    }

    @Test
    public void nullValuesAreRefusedWithTheirName() {
        String[] values = new String[21];
        Arrays.fill(values, "v");
        values[3] = null;
        NullPointerException refused = assertThrows(NullPointerException.class, () -> info(values));
        assertEquals(StringDecryptor.decryptString("0da05dd13f918d8f40953a1a58df2ab9"), refused.getMessage());
        assertThrows(NullPointerException.class, () -> info("x").setPublisherId(null));
        assertThrows(NullPointerException.class, () -> page(1L, null));
        assertThrows(NullPointerException.class,
                () -> page(1L, new ArrayList<>()).copy("id", 2, 1L, new ArrayList<>(), "u", "h", "i", "p", null));
        assertThrows(NullPointerException.class, () -> hop(null));
        assertThrows(NullPointerException.class, () -> hop("u").copy("u", 1L, 200, null));
    }

    @Test
    public void copyWithDefaultsTakesMaskedValuesFromTheOriginal() {
        AdRequestInfo original = info("x");
        AdRequestInfo other = info("y");
        AdRequestInfo mixed = AdRequestInfo.copyWithDefaults(original, null, null, "y2", "y3", "y4", "y5", "y6",
                "y7", "y8", "y9", "y10", "y11", "y12", "y13", "y14", "y15", "y16", "y17", "y18", "y19", "y20", 3, null);
        assertEquals("x0", mixed.getLatitude());
        assertEquals("x1", mixed.getLongitude());
        assertEquals(other.getUserAgent(), mixed.getUserAgent());
        assertEquals(original, AdRequestInfo.copyWithDefaults(original, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, 2097151, null));

        List<RedirectHop> hops = new ArrayList<>();
        PageState state = page(1L, hops);
        PageState copy = PageState.copyWithDefaults(state, "new", 9, 9L, hops, "u", "h", "i", "p", "m", 6 | 256, null);
        assertEquals("new", copy.getInstanceId());
        assertEquals(2, copy.getNumOfRedirect());
        assertEquals(1L, copy.getSessionTime());
        assertEquals("u", copy.getLastUrl());
        assertEquals("meta", copy.getMetaData());
        assertEquals(state, PageState.copyWithDefaults(state, null, 0, 0L, null, null, null, null, null, null, 511, null));

        RedirectHop kept = RedirectHop.copyWithDefaults(hop("u"), null, 1L, 200, null, 9, null);
        assertEquals(new RedirectHop("u", 1L, 200, Collections.singletonList("c=1")), kept);
    }

    @Test
    public void equalsAndHashCodeCoverEveryField() {
        AdRequestInfo request = info("x");
        assertEquals(info("x"), request);
        assertEquals(info("x").hashCode(), request.hashCode());
        request.setPublisherId("other");
        assertNotEquals(info("x"), request);
        String[] empty = new String[21];
        Arrays.fill(empty, "");
        empty[20] = "\u0005";
        assertEquals(5, info(empty).hashCode());

        List<RedirectHop> hops = Collections.singletonList(hop("u"));
        assertEquals(page(1L, hops), page(1L, new ArrayList<>(hops)));
        assertEquals(page(1L, hops).hashCode(), page(1L, new ArrayList<>(hops)).hashCode());
        // sessionTime folds its high half into its low half, so 1 << 32 hashes like 1.
        assertEquals(page(1L, hops).hashCode(), page(1L << 32, hops).hashCode());
        assertNotEquals(page(1L, hops), page(1L << 32, hops));
        assertNotEquals(page(1L, hops), page(1L, Collections.emptyList()));

        assertEquals(hop("u"), hop("u"));
        assertEquals(hop("u").hashCode(), hop("u").hashCode());
        assertNotEquals(hop("u"), hop("v"));
    }

    @Test
    public void toStringListsTheValuesInOrder() {
        String request = info("x").toString();
        assertTrue(request.indexOf("x0") < request.indexOf("x1") && request.indexOf("x19") < request.indexOf("x20"));
        String state = page(1L, Collections.singletonList(hop("u"))).toString();
        assertTrue(state.indexOf("html") < state.indexOf("image") && state.indexOf("publisher") < state.indexOf("meta"));
        String redirect = hop("u").toString();
        assertTrue(redirect.indexOf("u") < redirect.indexOf("302") && redirect.indexOf("302") < redirect.indexOf("c=1"));
    }
}
