/*
 * Holds an immutable snapshot of nine values describing a page load: an instance id, a redirect
 * count, a session time, a list of redirect hops, the last URL, HTML and image, a publisher id and
 * a metadata string. The constructor passes each reference argument to CallDispatcher before
 * storing it. The copy and copyWithDefaults methods build new instances rather than changing this
 * one. The equals, hashCode and toString methods all visit the fields in constructor order. Both
 * the componentN accessors and the named getters return the stored fields directly.
 */
package ads.request;

import java.util.List;

import runtime.strings.StringDecryptor;
import runtime.dispatch.CallDispatcher;

import android.support.annotation.NonNull;

import base.base.internal.internal.NullChecks;

public final class PageState {

    private final String instanceId;
    private final int numOfRedirect;
    private final long sessionTime;
    /**
     * Declared as a raw List, but it stores the exact list reference given to the constructor. Any
     * later change to that list by its owner shows up here and changes what equals and hashCode
     * see.
     */
    private final List redirectUrls;
    private final String lastUrl;
    private final String lastHtml;
    private final String lastImage;
    private final String publisherId;
    private final String metaData;

    public PageState(@NonNull String instanceId, int numOfRedirect, long sessionTime, @NonNull List<RedirectHop> redirectUrls,
            @NonNull String lastUrl, @NonNull String lastHtml, @NonNull String lastImage, @NonNull String publisherId,
            @NonNull String metaData) {
        // Every reference parameter is paired with a fixed string and passed to the dispatcher
        // under its own id, 828 through 834, in parameter order. numOfRedirect and sessionTime are
        // primitives and are never passed. The same strings appear again in copy for the same
        // parameters.
        CallDispatcher.obfuscate(828, null,
                new Object[]{instanceId, StringDecryptor.decryptString("9c5cfbf8fa34d55ef44d91cfbd1a8f3b")});
        CallDispatcher.obfuscate(829, null,
                new Object[]{redirectUrls, StringDecryptor.decryptString("9fb804ce47517307ddb3c9d50b2917d9")});
        CallDispatcher.obfuscate(830, null,
                new Object[]{lastUrl, StringDecryptor.decryptString("4ea46e907a05467f228787ab3d0bcc53")});
        CallDispatcher.obfuscate(831, null,
                new Object[]{lastHtml, StringDecryptor.decryptString("05ac7ac6db0dbd9296a34fcf41c2789f")});
        CallDispatcher.obfuscate(832, null,
                new Object[]{lastImage, StringDecryptor.decryptString("c898d12c2d5f1dc4599cc77e18d5ddc5")});
        CallDispatcher.obfuscate(833, null,
                new Object[]{publisherId, StringDecryptor.decryptString("2ac3336d642c4f85088e058f505ec90b")});
    	CallDispatcher.obfuscate(834, null,
                new Object[]{metaData, StringDecryptor.decryptString("179e9a7e4fbbf21e3223183edd292766")});

        // Fields are assigned only after all seven dispatcher calls have returned. If any call
        // throws, no instance is produced.
        this.instanceId = instanceId;
        this.numOfRedirect = numOfRedirect;
        this.sessionTime = sessionTime;
        this.redirectUrls = redirectUrls;
        this.lastUrl = lastUrl;
        this.lastHtml = lastHtml;
        this.lastImage = lastImage;
        this.publisherId = publisherId;
    	this.metaData  = metaData;
    }

    // The fields below are declared but never read or written by this class.

    private int retryCount;
    private long startTime;
    private long endTime;
    private long elapsedTime;
    @NonNull
    private String referrer;
    @NonNull
    private String publisherName;

    private String previousImage;
    private String imageName;
    private String imageHash;
    @NonNull
    private String imageSource;

    private String previousUrl;
    private String urlAlias;
    private String urlHash;
    @NonNull
    private String urlHost;

    private String htmlSnippet;
    @NonNull
    private String htmlHash;

    private String metaTitle;
    private String metaDescription;
    private String metaKeywords;

    @NonNull
    private String metaExtra;
    @NonNull
    private List<RedirectHop> pendingRedirects;
    private int maxRedirects;
    private int hopCount;
    private long timestamp;

    @NonNull
    public static PageState copyWithDefaults(PageState pageState, String instanceId, int numOfRedirect, long sessionTime, List redirectUrls, String lastUrl, String lastHtml, String lastImage, String publisherId, String metaData, int defaultMask, Object object) {
        // Each set bit in defaultMask replaces the matching argument with this snapshot's field,
        // in parameter order from bit 1 to bit 256. For example, a mask of 6 (bits 2 and 4) keeps
        // numOfRedirect and sessionTime from pageState and takes every other value from the
        // arguments. A mask of 0 uses only the arguments.
        if ((defaultMask & 1) != 0) {
            instanceId = pageState.instanceId;
        }
        if ((defaultMask & 2) != 0) {
            numOfRedirect = pageState.numOfRedirect;
        }
        if ((defaultMask & 4) != 0) {
            sessionTime = pageState.sessionTime;
        }
        if ((defaultMask & 8) != 0) {
            redirectUrls = pageState.redirectUrls;
        }
        if ((defaultMask & 16) != 0) {
            lastUrl = pageState.lastUrl;
        }
        if ((defaultMask & 32) != 0) {
            lastHtml = pageState.lastHtml;
        }
        if ((defaultMask & 64) != 0) {
            lastImage = pageState.lastImage;
        }
        if ((defaultMask & 128) != 0) {
            publisherId = pageState.publisherId;
        }
        // Bit 256 is handled by passing pageState.metaData straight into copy instead of
        // reassigning the parameter first. The effect is the same as the earlier branches.
        if ((defaultMask & 256) != 0) {
            return pageState.copy(instanceId, numOfRedirect, sessionTime, redirectUrls, lastUrl, lastHtml, lastImage, publisherId, pageState.metaData);
        }
        else {
            return pageState.copy(instanceId, numOfRedirect, sessionTime, redirectUrls, lastUrl, lastHtml, lastImage, publisherId, metaData);
        }
    }

    /**
     * component1 through component9 return the fields in the same order as the constructor
     * parameters, so component4 is the redirect list and component9 is the metadata.
     */
    @NonNull
	public final String component1() {
		return this.instanceId;
	}

	public final int component2() {
		return this.numOfRedirect;
	}

	public final long component3() {
		return this.sessionTime;
	}

	@NonNull
	public final List<RedirectHop> component4() {
		return this.redirectUrls;
	}

	@NonNull
	public final String component5() {
		return this.lastUrl;
	}

	@NonNull
	public final String component6() {
		return this.lastHtml;
	}

	@NonNull
	public final String component7() {
		return this.lastImage;
	}

	@NonNull
	public final String component8() {
		return this.publisherId;
	}

	@NonNull
	public final String component9() {
		return this.metaData;
	}

	@NonNull
	public final PageState copy(@NonNull String instanceId, int numOfRedirect, long sessionTime, @NonNull List<RedirectHop> redirectUrls, @NonNull String lastUrl, @NonNull String lastHtml, @NonNull String lastImage, @NonNull String publisherId, @NonNull String metaData) {
		// Each reference argument is checked with NullChecks, using the same string the
		// constructor pairs with that parameter. A new instance is then built, so the
		// constructor's dispatcher calls run again on the same values.
		NullChecks.checkNotNull(instanceId, StringDecryptor.decryptString("9c5cfbf8fa34d55ef44d91cfbd1a8f3b"));
		NullChecks.checkNotNull(redirectUrls, StringDecryptor.decryptString("9fb804ce47517307ddb3c9d50b2917d9"));
		NullChecks.checkNotNull(lastUrl, StringDecryptor.decryptString("4ea46e907a05467f228787ab3d0bcc53"));
		NullChecks.checkNotNull(lastHtml, StringDecryptor.decryptString("05ac7ac6db0dbd9296a34fcf41c2789f"));
		NullChecks.checkNotNull(lastImage, StringDecryptor.decryptString("c898d12c2d5f1dc4599cc77e18d5ddc5"));
		NullChecks.checkNotNull(publisherId, StringDecryptor.decryptString("2ac3336d642c4f85088e058f505ec90b"));
		NullChecks.checkNotNull(metaData, StringDecryptor.decryptString("179e9a7e4fbbf21e3223183edd292766"));
		return new PageState(instanceId, numOfRedirect, sessionTime, redirectUrls, lastUrl, lastHtml, lastImage, publisherId, metaData);
	}

	@Override
	public boolean equals(Object obj) {
		// A reference to the same object returns true at once. A null or non-PageState argument
		// fails the instanceof test and returns false.
		if (this != obj) {
			if (obj instanceof PageState) {
				PageState pageState = (PageState) obj;
				// The two primitives are compared with !=, while each reference field goes through
				// the dispatcher with ids 835 to 841. The || chain stops at the first mismatch, so
				// later comparisons are skipped.
				if (!(Boolean) CallDispatcher.obfuscate(835, null, new Object[]{this.instanceId, pageState.instanceId}) || this.numOfRedirect != pageState.numOfRedirect || this.sessionTime != pageState.sessionTime || !(Boolean) CallDispatcher.obfuscate(836, null, new Object[]{this.redirectUrls, pageState.redirectUrls}) || !(Boolean) CallDispatcher.obfuscate(837, null, new Object[]{this.lastUrl, pageState.lastUrl}) || !(Boolean) CallDispatcher.obfuscate(838, null, new Object[]{this.lastHtml, pageState.lastHtml}) || !(Boolean) CallDispatcher.obfuscate(839, null, new Object[]{this.lastImage, pageState.lastImage}) || !(Boolean) CallDispatcher.obfuscate(840, null, new Object[]{this.publisherId, pageState.publisherId}) || !(Boolean) CallDispatcher.obfuscate(841, null, new Object[]{this.metaData, pageState.metaData})) {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * The named getters return the same fields as the componentN methods. getRedirectUrls hands
	 * back the stored list itself, not a copy.
	 */
	@NonNull
	public final String getInstanceId() {
		return this.instanceId;
	}

	@NonNull
	public final String getLastHtml() {
		return this.lastHtml;
	}

	@NonNull
	public final String getLastImage() {
		return this.lastImage;
	}

	@NonNull
	public final String getLastUrl() {
		return this.lastUrl;
	}

	@NonNull
	public final String getMetaData() {
		return this.metaData;
	}

	public final int getNumOfRedirect() {
		return this.numOfRedirect;
	}

	@NonNull
	public final String getPublisherId() {
		return this.publisherId;
	}

	@NonNull
	public final List<RedirectHop> getRedirectUrls() {
		return this.redirectUrls;
	}

	public final long getSessionTime() {
		return this.sessionTime;
	}

	@Override
	public int hashCode() {
		String instanceId = this.instanceId;
		// The hash is built field by field in constructor order: multiply the running value by 31,
		// then add the next field's hash. A null field adds 0.
		int hashCode = (((instanceId != null ? instanceId.hashCode() : 0) * 31) + this.numOfRedirect) * 31;
		long sessionTime = this.sessionTime;
		// The long is folded to an int by XORing its high and low 32 bits. For example,
		// sessionTime 0x100000005 shifted right by 32 gives 1, the XOR gives 0x100000004, and the
		// int cast keeps 4.
		hashCode = (hashCode + ((int) (sessionTime ^ (sessionTime >>> 32)))) * 31;
		List redirectUrls = this.redirectUrls;
		hashCode = (hashCode + (redirectUrls != null ? redirectUrls.hashCode() : 0)) * 31;
		String lastUrl = this.lastUrl;
		hashCode = (hashCode + (lastUrl != null ? lastUrl.hashCode() : 0)) * 31;
		String lastHtml = this.lastHtml;
		hashCode = (hashCode + (lastHtml != null ? lastHtml.hashCode() : 0)) * 31;
		String lastImage = this.lastImage;
		hashCode = (hashCode + (lastImage != null ? lastImage.hashCode() : 0)) * 31;
		String publisherId = this.publisherId;
		hashCode = (hashCode + (publisherId != null ? publisherId.hashCode() : 0)) * 31;
		String metaData = this.metaData;
		return hashCode + (metaData != null ? metaData.hashCode() : 0);
	}

	@Override
	public String toString() {
		// Decrypted literal fragments are joined with each field in constructor order. The
		// redirect list is rendered through its own toString, which shows each hop's toString.
		return StringDecryptor.decryptString("715cdca71defe806af9b40d892513a08e8fae79ff789618b032105cf7b67f59e") + this.instanceId + StringDecryptor.decryptString("59d2adcb25b9957397606ead9b9cba30b1da5fe90074bec3fd657b0f7f190df2") + this.numOfRedirect + StringDecryptor.decryptString("bbdc486bc67e28b716e788299d6660b0") + this.sessionTime + StringDecryptor.decryptString("0aef5149dbf20170a3089e30409e4e2a") + this.redirectUrls + StringDecryptor.decryptString("f8b5c42905b815834f8ff0ce82781a47") + this.lastUrl + StringDecryptor.decryptString("4731b2ee0eabd4ec763c667b0501af6a") + this.lastHtml + StringDecryptor.decryptString("64596b0569c25d3e0ab3066f52b33cda") + this.lastImage + StringDecryptor.decryptString("c3f65d59f604aac3ae1f4b8e05f7e98d") + this.publisherId + StringDecryptor.decryptString("e9b66ad8d9499d4109b10c1f4c410521") + this.metaData + StringDecryptor.decryptString("bc797d970d848fd03b716c49a7fb7a66");
	}
}
