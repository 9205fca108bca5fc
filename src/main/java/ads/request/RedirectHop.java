/*
 * Holds one immutable hop of a redirect chain: a URL, a load time, a response code and a list of
 * cookie strings. The constructor passes the two reference arguments to CallDispatcher before
 * storing them. The copy and copyWithDefaults methods build fresh instances, and equals, hashCode
 * and toString visit the fields in constructor order.
 */
package ads.request;

import java.util.List;

import runtime.strings.StringDecryptor;
import runtime.dispatch.CallDispatcher;

import android.support.annotation.NonNull;

import base.base.internal.internal.NullChecks;

public final class RedirectHop {

	private final String url;
	private final long loadTime;
	private final int response;
	/**
	 * This is the caller's list reference, stored without copying, so later changes to that list
	 * affect equals and hashCode.
	 */
	private final List cookies;

	public RedirectHop(@NonNull String url, long loadTime, int response, @NonNull List<String> cookies) {
		// Only url and cookies, with ids 768 and 769, reach the dispatcher, each paired with a
		// fixed string. loadTime and response are stored unchecked.
		CallDispatcher.obfuscate(768, null,
				new Object[]{url, StringDecryptor.decryptString("096b644859f017270be086108509dbde")});
		CallDispatcher.obfuscate(769, null,
				new Object[]{cookies, StringDecryptor.decryptString("bbbadde825b5fe63c627f9aaba5ce0a2")});
		this.url = url;
		this.loadTime = loadTime;
		this.response = response;
		this.cookies = cookies;
	}

	// The fields below are declared but never read or written by this class.
	@NonNull
	private String urlAlias;
	@NonNull
	private List<String> cookieNames;

	private List rawCookies;
	private int statusCode;
	private long elapsedTime;

	@NonNull
	public static RedirectHop copyWithDefaults(RedirectHop redirectHop, String url, long loadTime, int response, List cookies, int defaultMask, Object object) {
		// Each set bit keeps this hop's field instead of the argument: 1 for url, 2 for loadTime,
		// 4 for response, 8 for cookies. For example, a mask of 9 keeps url and cookies and uses
		// the given loadTime and response.
		if ((defaultMask & 1) != 0) {
			url = redirectHop.url;
		}
		if ((defaultMask & 2) != 0) {
			loadTime = redirectHop.loadTime;
		}
		if ((defaultMask & 4) != 0) {
			response = redirectHop.response;
		}
		if ((defaultMask & 8) != 0) {
			cookies = redirectHop.cookies;
		}
		return redirectHop.copy(url, loadTime, response, cookies);
	}

	@NonNull
	public final String component1() {
		return this.url;
	}

	public final long component2() {
		return this.loadTime;
	}

	public final int component3() {
		return this.response;
	}

	@NonNull
	public final List<String> component4() {
		return this.cookies;
	}

	@NonNull
	public final RedirectHop copy(@NonNull String url, long loadTime, int response, @NonNull List<String> cookies) {
		// Each reference argument is checked with the same string the constructor pairs with it,
		// and then the constructor runs its own dispatcher calls again.
		NullChecks.checkNotNull(url, StringDecryptor.decryptString("096b644859f017270be086108509dbde"));
		NullChecks.checkNotNull(cookies, StringDecryptor.decryptString("bbbadde825b5fe63c627f9aaba5ce0a2"));
		return new RedirectHop(url, loadTime, response, cookies);
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof RedirectHop) {
				RedirectHop redirectHop = (RedirectHop) obj;
				// The primitives are compared directly, while url and cookies go through
				// dispatcher ids 770 and 771. The first mismatch ends the chain with false.
				if (!(Boolean) CallDispatcher.obfuscate(770, null, new Object[]{this.url, redirectHop.url}) || this.loadTime != redirectHop.loadTime || this.response != redirectHop.response || !(Boolean) CallDispatcher.obfuscate(771, null, new Object[]{this.cookies, redirectHop.cookies})) {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}

	@NonNull
	public final List<String> getCookies() {
		return this.cookies;
	}

	public final long getLoadTime() {
		return this.loadTime;
	}

	public final int getResponse() {
		return this.response;
	}

	@NonNull
	public final String getUrl() {
		return this.url;
	}

	@Override
	public int hashCode() {
		String url = this.url;
		// The running value is multiplied by 31 before each field is added, starting from url.
		// loadTime is folded by XORing its high and low 32 bits, and a null url or cookies list
		// contributes 0.
		int hashCode = (((((url != null ? url.hashCode() : 0) * 31) + ((int) (this.loadTime ^ (this.loadTime >>> 32)))) * 31) + this.response) * 31;
		List cookies = this.cookies;
		return hashCode + (cookies != null ? cookies.hashCode() : 0);
	}

	@Override
	public String toString() {
		// Decrypted literal fragments are interleaved with url, loadTime, response and the cookie
		// list's own toString, in that order.
		return StringDecryptor.decryptString("e1d415759d954ecec3d33b984011d4f223094a89641c0a2e9daaf34ed11a689a") + this.url + StringDecryptor.decryptString("c56757aa03b7ab84e632d7bd5326ac6f") + this.loadTime + StringDecryptor.decryptString("3ee03a75559bc6383ab357fc96246837") + this.response + StringDecryptor.decryptString("f2be7ddfac985defebccf5477d134b78") + this.cookies + StringDecryptor.decryptString("bc797d970d848fd03b716c49a7fb7a66");
	}

}
