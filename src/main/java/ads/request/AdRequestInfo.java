/*
 * Holds one set of 21 strings that describe a device, its network, its location and a publisher,
 * as gathered for an ad request. The constructor and copy run a not-null check on each argument
 * before anything is stored. Each check pairs the argument with a message string produced by
 * StringDecryptor. copyWithDefaults builds a new instance through copy, choosing each value from
 * the caller or from an existing instance by one mask bit per field. equals, hashCode, toString
 * and the component and getter methods all work on the same 21 fields, and publisherId is the only
 * one that can change after construction, through setPublisherId.
 */
package ads.request;

import runtime.strings.StringDecryptor;
import runtime.dispatch.CallDispatcher;

import android.support.annotation.NonNull;

import base.base.internal.internal.NullChecks;

/**
 * Instances are compared field by field by equals and hashCode, so any field added to the
 * constructor set must also be added to equals, hashCode, copy, copyWithDefaults and toString in
 * the same position to keep them consistent.
 */
public final class AdRequestInfo {
    @NonNull
    private String osVerCopy;
    private String deviceModelCopy;
    @NonNull
    private String deviceModelSecond;
    private String advertisingIdCopy;
    private String advertisingIdSecond;
    private String advertisingIdThird;
    @NonNull
    private String advertisingIdFourth;
    @NonNull
    private String latitudeCopy;
    private String latitudeSecond;
    private String latitudeThird;
    @NonNull
    private String packageNameCopy;
    @NonNull
    private String osIdCopy;
    private String locationAreaCodeCopy;
    @NonNull
    private String locationAreaCodeSecond;
    private String deviceTypeCopy;
    private String deviceTypeSecond;
    @NonNull
    private String deviceTypeThird;
    private String ispCopy;
    private String ispSecond;
    @NonNull
    private String ispThird;
    private String publisherIdCopy;
    private String publisherIdSecond;
    private String publisherIdThird;
    @NonNull
    private String publisherIdFourth;
    @NonNull
    private String ispNameCopy;
    private String cellIdCopy;
    @NonNull
    private String cellIdSecond;
    private String cellIdThird;
    @NonNull
    private String networkTypeCopy;
    private String sdkVersionCopy;
    @NonNull
    private String sdkVersionSecond;
    private String sdkVersionThird;
    @NonNull
    private String networkOperNameCopy;
    private String longitudeCopy;
    private String longitudeSecond;
    private String longitudeThird;
    @NonNull
    private String longitudeFourth;
    @NonNull
    private String deviceVersionCopy;
    private String deviceVersionSecond;
    private String deviceVersionThird;
    private String deviceVersionFourth;
    private String deviceManufacturerCopy;
    @NonNull
    private String deviceManufacturerSecond;
    private String deviceManufacturerThird;
    private String signalLevelCopy;
    @NonNull
    private String signalLevelSecond;
    private String userAgentCopy;
    @NonNull
    private String userAgentSecond;
    @NonNull
    private String localeCopy;
    private String localeSecond;
    /**
     * These fields, from sdkVersion to osId, hold the 21 constructor arguments and are the only
     * state that equals, hashCode, toString, copy and the accessors read; all are final except
     * publisherId, which setPublisherId can replace.
     */
    private final String sdkVersion;
    private final String advertisingId;
    private final String cellId;
    private final String deviceManufacturer;
    private final String deviceModel;
    private final String networkType;
    private final String locale;
    private final String userAgent;
    private final String isp;
    private final String ispName;
    private final String networkOperName;
    private final String locationAreaCode;
    private final String latitude;
    private final String deviceVersion;
    private final String packageName;
    private final String longitude;
    private final String signalLevel;
    private final String deviceType;
    private String publisherId;
    private final String osVer;
    private final String osId;

    /**
     * Parameters come in a fixed order: latitude first and publisherId twenty-first. That order is
     * reused by copy, by the mask bits of copyWithDefaults, by the componentN numbers and by the
     * hashCode and equals sequences, so reordering parameters here changes the meaning of all of
     * them.
     */
    public AdRequestInfo(@NonNull String latitude, @NonNull String longitude,
                         @NonNull String userAgent, @NonNull String locale,
                         @NonNull String advertisingId, @NonNull String osId,
                         @NonNull String osVer, @NonNull String deviceModel,
                         @NonNull String deviceManufacturer, @NonNull String deviceVersion,
                         @NonNull String packageName, @NonNull String networkOperName,
                         @NonNull String isp, @NonNull String ispName,
                         @NonNull String cellId, @NonNull String locationAreaCode,
                         @NonNull String networkType, @NonNull String signalLevel,
                         @NonNull String deviceType, @NonNull String sdkVersion,
                         @NonNull String publisherId) {
        // Every argument is checked before any field is assigned. If a check stops construction,
        // no partly filled instance exists. Each call passes the argument together with its own
        // message string from StringDecryptor.
        NullChecks.ensureNotNull(latitude, StringDecryptor
                .decryptString("603574b858810ee006f47db486040a58"));
        NullChecks.ensureNotNull(longitude, StringDecryptor
                .decryptString("39ce8d489d54302ac537d298e7500d11"));
        NullChecks.ensureNotNull(userAgent, StringDecryptor
                .decryptString("2115133baaf0c22067a1bea956920d87"));
        NullChecks.ensureNotNull(locale, StringDecryptor
                .decryptString("0da05dd13f918d8f40953a1a58df2ab9"));
        NullChecks.ensureNotNull(advertisingId, StringDecryptor
                .decryptString("ca9236bd71ad0305af6b6c85f59fef1c"));
        NullChecks.ensureNotNull(osId, StringDecryptor
                .decryptString("ded0661fe1e2ae7de5fd5a5a7a2a1a31"));
        NullChecks.ensureNotNull(osVer, StringDecryptor
                .decryptString("b62261849f074d642cc825009fde0a0a"));
        NullChecks.ensureNotNull(deviceModel, StringDecryptor
                .decryptString("145de2d3bd10f9d844cc54a623b88381"));
        // deviceManufacturer and locationAreaCode use longer keys than the other checks. They are
        // handled like every other argument here: the decrypted string is simply passed to the
        // not-null check.
        NullChecks.ensureNotNull(deviceManufacturer, StringDecryptor
                .decryptString("b0c26ede0cfb121926b05953e8be7afb80c1bb2469e6ad0e44ef48c74bf09adf"));
        NullChecks.ensureNotNull(deviceVersion, StringDecryptor
                .decryptString("f788e6ed2cfe427e7f15baa8fcfe0a0a"));
        NullChecks.ensureNotNull(packageName, StringDecryptor
                .decryptString("790917a95920f7c0ba8d54cef8f4857e"));
        NullChecks.ensureNotNull(networkOperName, StringDecryptor
                .decryptString("bca84de5803b181672a2bb4be24e7d03"));
        NullChecks.ensureNotNull(isp, StringDecryptor
                .decryptString("d2288a7d763ba927270dec9979cc10df"));
        NullChecks.ensureNotNull(ispName, StringDecryptor
                .decryptString("35ab049ec05b50b0c13f09c5218c747e"));
        NullChecks.ensureNotNull(cellId, StringDecryptor
                .decryptString("964012b510a63ecd08c47f99f90d7714"));
        NullChecks.ensureNotNull(locationAreaCode, StringDecryptor
                .decryptString("377afada97d274458cf1a143190c7354b1da5fe90074bec3fd657b0f7f190df2"));
        NullChecks.ensureNotNull(networkType, StringDecryptor
                .decryptString("7832d18cf5121a73acadceb3b9e4d00c"));
        NullChecks.ensureNotNull(signalLevel, StringDecryptor
                .decryptString("deffb7935da41dae1cf40e2dabff7823"));
        NullChecks.ensureNotNull(deviceType, StringDecryptor
                .decryptString("1e01d8eae1d37485612dc2855a367cec"));
        NullChecks.ensureNotNull(sdkVersion, StringDecryptor
                .decryptString("121c3658deb2aee49f6f10fa5189a8b5"));
        NullChecks.ensureNotNull(publisherId, StringDecryptor
                .decryptString("2ac3336d642c4f85088e058f505ec90b"));
        // Assignment follows parameter order, which is also the order used by hashCode and equals;
        // the strings are stored as given, and since String is immutable no copy is needed.
        this.latitude = latitude;
        this.longitude = longitude;
        this.userAgent = userAgent;
        this.locale = locale;
        this.advertisingId = advertisingId;
        this.osId = osId;
        this.osVer = osVer;
        this.deviceModel = deviceModel;
        this.deviceManufacturer = deviceManufacturer;
        this.deviceVersion = deviceVersion;
        this.packageName = packageName;
        this.networkOperName = networkOperName;
        this.isp = isp;
        this.ispName = ispName;
        this.cellId = cellId;
        this.locationAreaCode = locationAreaCode;
        this.networkType = networkType;
        this.signalLevel = signalLevel;
        this.deviceType = deviceType;
        this.sdkVersion = sdkVersion;
        // publisherId is the only field here whose field is not final; it can later be replaced
        // through setPublisherId.
        this.publisherId = publisherId;
    }

    /** Copies the given instance; every value whose bit is set in the mask is taken from the original. */
    @NonNull
    public static AdRequestInfo copyWithDefaults(AdRequestInfo original,
                                                 String latitude, String longitude, String userAgent, String locale,
                                                 String advertisingId, String osId, String osVer, String deviceModel,
                                                 String deviceManufacturer, String deviceVersion, String packageName,
                                                 String networkOperName, String isp, String ispName, String cellId,
                                                 String locationAreaCode, String networkType, String signalLevel,
                                                 String deviceType, String sdkVersion, String publisherId,
                                                 int mask, Object unused) {
        // Bit k of mask selects the k-th parameter, counting latitude as bit 0. For example, mask
        // 3 (1 | 2) takes latitude and longitude from original and keeps the caller's values for
        // the other nineteen. Mask 0 uses only the caller's values.
        if ((mask & 1) != 0) {
            latitude = original.latitude;
        }

        // Each test checks one power of two and is independent of the others, so any combination
        // of bits works. Bits above 1048576 (bit 20) match no field and are ignored.
        if ((mask & 2) != 0) {
            longitude = original.longitude;
        }

        if ((mask & 4) != 0) {
            userAgent = original.userAgent;
        }

        if ((mask & 8) != 0) {
            locale = original.locale;
        }

        // Bit 4 (value 16) selects advertisingId, the fifth parameter; the value of the bit for
        // parameter n is 2 to the power n minus 1.
        if ((mask & 16) != 0) {
            advertisingId = original.advertisingId;
        }

        if ((mask & 32) != 0) {
            osId = original.osId;
        }

        if ((mask & 64) != 0) {
            osVer = original.osVer;
        }

        if ((mask & 128) != 0) {
            deviceModel = original.deviceModel;
        }

        if ((mask & 256) != 0) {
            deviceManufacturer = original.deviceManufacturer;
        }

        if ((mask & 512) != 0) {
            deviceVersion = original.deviceVersion;
        }

        if ((mask & 1024) != 0) {
            packageName = original.packageName;
        }

        if ((mask & 2048) != 0) {
            networkOperName = original.networkOperName;
        }

        if ((mask & 4096) != 0) {
            isp = original.isp;
        }

        if ((mask & 8192) != 0) {
            ispName = original.ispName;
        }

        // Bit 14 (16384) selects cellId and bit 15 (32768) selects locationAreaCode, in the same
        // order as the constructor's fifteenth and sixteenth parameters.
        if ((mask & 16384) != 0) {
            cellId = original.cellId;
        }

        if ((mask & 32768) != 0) {
            locationAreaCode = original.locationAreaCode;
        }

        if ((mask & 65536) != 0) {
            networkType = original.networkType;
        }

        if ((mask & 131072) != 0) {
            signalLevel = original.signalLevel;
        }

        if ((mask & 262144) != 0) {
            deviceType = original.deviceType;
        }

        if ((mask & 524288) != 0) {
            sdkVersion = original.sdkVersion;
        }

        // 1048576 is bit 20, the highest bit used. A mask of 2097151 (all 21 low bits set)
        // therefore takes every value from original, producing an instance equal field for field
        // to it.
        if ((mask & 1048576) != 0) {
            publisherId = original.publisherId;
        }

        // Values whose bit was clear reach copy exactly as the caller passed them. Those values,
        // including any null, are then checked by copy's not-null checks and again by the
        // constructor.
        return original.copy(latitude, longitude, userAgent, locale, advertisingId, osId,
                osVer, deviceModel, deviceManufacturer, deviceVersion, packageName, networkOperName,
                isp, ispName, cellId, locationAreaCode, networkType, signalLevel,
                deviceType, sdkVersion, publisherId);
    }

    /**
     * componentN returns the N-th constructor argument, so component1 is latitude and component21
     * is publisherId; they are declared in text order (1, 10, 11, ... 2, 20, 21, 3 ...), not
     * numeric order, but each number still matches its parameter position.
     */
    @NonNull
    public final String component1() {
        return this.latitude;
    }

    /**
     * component10 returns deviceVersion because deviceVersion is the tenth constructor parameter;
     * component11 through component19 continue that mapping.
     */
    @NonNull
    public final String component10() {
        return this.deviceVersion;
    }

    @NonNull
    public final String component11() {
        return this.packageName;
    }

    @NonNull
    public final String component12() {
        return this.networkOperName;
    }

    @NonNull
    public final String component13() {
        return this.isp;
    }

    @NonNull
    public final String component14() {
        return this.ispName;
    }

    @NonNull
    public final String component15() {
        return this.cellId;
    }

    @NonNull
    public final String component16() {
        return this.locationAreaCode;
    }

    @NonNull
    public final String component17() {
        return this.networkType;
    }

    @NonNull
    public final String component18() {
        return this.signalLevel;
    }

    @NonNull
    public final String component19() {
        return this.deviceType;
    }

    /**
     * component2 is longitude, the second parameter; component20 and component21 that follow are
     * sdkVersion and publisherId.
     */
    @NonNull
    public final String component2() {
        return this.longitude;
    }

    @NonNull
    public final String component20() {
        return this.sdkVersion;
    }

    @NonNull
    public final String component21() {
        return this.publisherId;
    }

    @NonNull
    public final String component3() {
        return this.userAgent;
    }

    @NonNull
    public final String component4() {
        return this.locale;
    }

    @NonNull
    public final String component5() {
        return this.advertisingId;
    }

    @NonNull
    public final String component6() {
        return this.osId;
    }

    @NonNull
    public final String component7() {
        return this.osVer;
    }

    @NonNull
    public final String component8() {
        return this.deviceModel;
    }

    @NonNull
    public final String component9() {
        return this.deviceManufacturer;
    }

    /**
     * Makes a new instance from the 21 given values and leaves this one untouched. The checks here
     * repeat the constructor's, so each argument is checked twice on this path: once here and once
     * in the constructor call at the end.
     */
    @NonNull
    public final AdRequestInfo copy(@NonNull String latitude, @NonNull String longitude,
                                    @NonNull String userAgent, @NonNull String locale,
                                    @NonNull String advertisingId, @NonNull String osId,
                                    @NonNull String osVer, @NonNull String deviceModel,
                                    @NonNull String deviceManufacturer, @NonNull String deviceVersion,
                                    @NonNull String packageName, @NonNull String networkOperName,
                                    @NonNull String isp, @NonNull String ispName,
                                    @NonNull String cellId, @NonNull String locationAreaCode,
                                    @NonNull String networkType, @NonNull String signalLevel,
                                    @NonNull String deviceType, @NonNull String sdkVersion,
                                    @NonNull String publisherId) {
        // Each check uses the same message key as the matching check in the constructor, so a
        // given argument produces the same message string whichever path checks it.
        NullChecks.ensureNotNull(latitude, StringDecryptor
                .decryptString("603574b858810ee006f47db486040a58"));
        NullChecks.ensureNotNull(longitude, StringDecryptor
                .decryptString("39ce8d489d54302ac537d298e7500d11"));
        NullChecks.ensureNotNull(userAgent, StringDecryptor
                .decryptString("2115133baaf0c22067a1bea956920d87"));
        NullChecks.ensureNotNull(locale, StringDecryptor
                .decryptString("0da05dd13f918d8f40953a1a58df2ab9"));
        NullChecks.ensureNotNull(advertisingId, StringDecryptor
                .decryptString("ca9236bd71ad0305af6b6c85f59fef1c"));
        NullChecks.ensureNotNull(osId, StringDecryptor
                .decryptString("ded0661fe1e2ae7de5fd5a5a7a2a1a31"));
        NullChecks.ensureNotNull(osVer, StringDecryptor
                .decryptString("b62261849f074d642cc825009fde0a0a"));
        NullChecks.ensureNotNull(deviceModel, StringDecryptor
                .decryptString("145de2d3bd10f9d844cc54a623b88381"));
        NullChecks.ensureNotNull(deviceManufacturer, StringDecryptor
                .decryptString("b0c26ede0cfb121926b05953e8be7afb80c1bb2469e6ad0e44ef48c74bf09adf"));
        NullChecks.ensureNotNull(deviceVersion, StringDecryptor
                .decryptString("f788e6ed2cfe427e7f15baa8fcfe0a0a"));
        NullChecks.ensureNotNull(packageName, StringDecryptor
                .decryptString("790917a95920f7c0ba8d54cef8f4857e"));
        NullChecks.ensureNotNull(networkOperName, StringDecryptor
                .decryptString("bca84de5803b181672a2bb4be24e7d03"));
        NullChecks.ensureNotNull(isp, StringDecryptor
                .decryptString("d2288a7d763ba927270dec9979cc10df"));
        NullChecks.ensureNotNull(ispName, StringDecryptor
                .decryptString("35ab049ec05b50b0c13f09c5218c747e"));
        NullChecks.ensureNotNull(cellId, StringDecryptor
                .decryptString("964012b510a63ecd08c47f99f90d7714"));
        NullChecks.ensureNotNull(locationAreaCode, StringDecryptor
                .decryptString("377afada97d274458cf1a143190c7354b1da5fe90074bec3fd657b0f7f190df2"));
        NullChecks.ensureNotNull(networkType, StringDecryptor
                .decryptString("7832d18cf5121a73acadceb3b9e4d00c"));
        NullChecks.ensureNotNull(signalLevel, StringDecryptor
                .decryptString("deffb7935da41dae1cf40e2dabff7823"));
        NullChecks.ensureNotNull(deviceType, StringDecryptor
                .decryptString("1e01d8eae1d37485612dc2855a367cec"));
        NullChecks.ensureNotNull(sdkVersion, StringDecryptor
                .decryptString("121c3658deb2aee49f6f10fa5189a8b5"));
        NullChecks.ensureNotNull(publisherId, StringDecryptor
                .decryptString("2ac3336d642c4f85088e058f505ec90b"));
        // Nothing from the receiver is read here. The receiver only matters in copyWithDefaults,
        // which fills in values from original before calling this method.
        return new AdRequestInfo(latitude, longitude, userAgent, locale,
                advertisingId, osId, osVer, deviceModel,
                deviceManufacturer, deviceVersion, packageName, networkOperName,
                isp, ispName, cellId, locationAreaCode,
                networkType, signalLevel, deviceType, sdkVersion,
                publisherId);
    }

    /**
     * Two instances are equal when they are the same object, or when the other is an AdRequestInfo
     * and each of the 21 field pairs passes its dispatcher check. The checks run in constructor
     * order.
     */
    @Override
    public boolean equals(Object other) {
        // The identity test returns before any dispatcher call, so comparing an instance with
        // itself never depends on the pairwise checks.
        if ((this == other)) return true;
        // instanceof is false for null, so equals(null) returns false here without reaching the
        // casts below.
        if (!(other instanceof AdRequestInfo)) return false;
        // Each dispatcher result is cast to Boolean and unboxed, so every call must return a
        // non-null Boolean. The first false result ends the comparison and the remaining pairs are
        // not checked.
        AdRequestInfo that = (AdRequestInfo) other;
        // Each field pair is compared through the call dispatcher
        if (!(Boolean) CallDispatcher.obfuscate(734, null,
                new Object[]{this.latitude, that.latitude}))
            return false;
        // Indices run from 734 for latitude up to 754 for publisherId, one index per field, in
        // constructor order.
        if (!(Boolean) CallDispatcher.obfuscate(735, null,
                new Object[]{this.longitude, that.longitude}))
            return false;
        if (!(Boolean) CallDispatcher.obfuscate(736, null,
                new Object[]{this.userAgent, that.userAgent}))
            return false;
        if (!(Boolean) CallDispatcher.obfuscate(737, null,
                new Object[]{this.locale, that.locale}))
            return false;
        if (!(Boolean) CallDispatcher.obfuscate(738, null,
                new Object[]{this.advertisingId, that.advertisingId}))
            return false;
        if (!(Boolean) CallDispatcher.obfuscate(739, null,
                new Object[]{this.osId, that.osId}))
            return false;
        if (!(Boolean) CallDispatcher.obfuscate(740, null,
                new Object[]{this.osVer, that.osVer}))
            return false;
        if (!(Boolean) CallDispatcher.obfuscate(741, null,
                new Object[]{this.deviceModel, that.deviceModel}))
            return false;
        if (!(Boolean) CallDispatcher.obfuscate(742, null,
                new Object[]{this.deviceManufacturer, that.deviceManufacturer}))
            return false;
        if (!(Boolean) CallDispatcher.obfuscate(743, null,
                new Object[]{this.deviceVersion, that.deviceVersion}))
            return false;
        if (!(Boolean) CallDispatcher.obfuscate(744, null,
                new Object[]{this.packageName, that.packageName}))
            return false;
        if (!(Boolean) CallDispatcher.obfuscate(745, null,
                new Object[]{this.networkOperName, that.networkOperName}))
            return false;
        if (!(Boolean) CallDispatcher.obfuscate(746, null,
                new Object[]{this.isp, that.isp}))
            return false;
        if (!(Boolean) CallDispatcher.obfuscate(747, null,
                new Object[]{this.ispName, that.ispName}))
            return false;
        if (!(Boolean) CallDispatcher.obfuscate(748, null,
                new Object[]{this.cellId, that.cellId}))
            return false;
        if (!(Boolean) CallDispatcher.obfuscate(749, null,
                new Object[]{this.locationAreaCode, that.locationAreaCode}))
            return false;
        if (!(Boolean) CallDispatcher.obfuscate(750, null,
                new Object[]{this.networkType, that.networkType}))
            return false;
        if (!(Boolean) CallDispatcher.obfuscate(751, null,
                new Object[]{this.signalLevel, that.signalLevel}))
            return false;
        if (!(Boolean) CallDispatcher.obfuscate(752, null,
                new Object[]{this.deviceType, that.deviceType}))
            return false;
        if (!(Boolean) CallDispatcher.obfuscate(753, null,
                new Object[]{this.sdkVersion, that.sdkVersion}))
            return false;
        // The last pair's result is returned directly rather than tested, so equals yields true
        // only when all 21 checks pass.
        return (Boolean) CallDispatcher.obfuscate(754, null,
                new Object[]{this.publisherId, that.publisherId});
    }

    /**
     * The getters return the same fields as the componentN methods; getAdvertisingId and
     * component5 both read advertisingId.
     */
    @NonNull
    public final String getAdvertisingId() {
        return this.advertisingId;
    }

    @NonNull
    public final String getCellId() {
        return this.cellId;
    }

    @NonNull
    public final String getDeviceManufacturer() {
        return this.deviceManufacturer;
    }

    @NonNull
    public final String getDeviceModel() {
        return this.deviceModel;
    }

    @NonNull
    public final String getDeviceType() {
        return this.deviceType;
    }

    @NonNull
    public final String getDeviceVersion() {
        return this.deviceVersion;
    }

    @NonNull
    public final String getIsp() {
        return this.isp;
    }

    @NonNull
    public final String getIspName() {
        return this.ispName;
    }

    @NonNull
    public final String getLatitude() {
        return this.latitude;
    }

    @NonNull
    public final String getLocale() {
        return this.locale;
    }

    @NonNull
    public final String getLocationAreaCode() {
        return this.locationAreaCode;
    }

    @NonNull
    public final String getLongitude() {
        return this.longitude;
    }

    @NonNull
    public final String getNetworkOperName() {
        return this.networkOperName;
    }

    @NonNull
    public final String getNetworkType() {
        return this.networkType;
    }

    @NonNull
    public final String getOsId() {
        return this.osId;
    }

    @NonNull
    public final String getOsVer() {
        return this.osVer;
    }

    @NonNull
    public final String getPackageName() {
        return this.packageName;
    }

    /**
     * Unlike the other getters, this result can differ over an instance's lifetime because
     * setPublisherId replaces the field.
     */
    @NonNull
    public final String getPublisherId() {
        return this.publisherId;
    }

    @NonNull
    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    @NonNull
    public final String getSignalLevel() {
        return this.signalLevel;
    }

    @NonNull
    public final String getUserAgent() {
        return this.userAgent;
    }

    /**
     * Combines the 21 field hashes as a base-31 polynomial in constructor order: the result is
     * h1*31^20 + h2*31^19 + ... + h21, computed with int overflow wrapping. It uses the same
     * fields as equals, so instances that equals treats as matching are expected to hash alike.
     */
    @Override
    public int hashCode() {
        // One local variable is reused for each field so that every field gets the same null test:
        // a null field contributes 0 to the sum.
        String value = this.latitude;
        // Multiplying after each addition gives earlier fields higher powers of 31. For example,
        // if latitude hashes to 1 and all other fields hash to 0, the loop multiplies 1 by 31
        // twenty times in all.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.longitude;
        // Each step computes (result + hash) * 31. With latitude hashing to 2 and longitude to 3,
        // these two lines give (2*31 + 3)*31 = 2015 before userAgent is added.
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.userAgent;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.locale;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.advertisingId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.osId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.osVer;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.deviceModel;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.deviceManufacturer;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.deviceVersion;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.packageName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.networkOperName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.isp;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.ispName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.cellId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.locationAreaCode;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.networkType;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.signalLevel;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.deviceType;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.sdkVersion;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.publisherId;
        // The last field is added without a following multiplication. If every field hashes to 0
        // except publisherId with hash h, the result is exactly h.
        return result + (value != null ? value.hashCode() : 0);
    }

    /**
     * This is the only mutator. Because publisherId takes part in hashCode and equals, changing it
     * while the instance is a key in a hash-based collection leaves the instance stored under its
     * old hash.
     */
    public final void setPublisherId(@NonNull String publisherId) {
        // The new value is passed to dispatcher index 755 together with a decrypted message
        // string, the same value-and-message shape as the constructor's checks. The return value
        // is discarded.
        CallDispatcher.obfuscate(755, null,
                new Object[]{publisherId, StringDecryptor.decryptString("f1b58c759e0787398464670fae66b8dd")});
        // The assignment happens only after the dispatcher call returns; if that call ends by
        // throwing, the old publisherId stays in place.
        this.publisherId = publisherId;
    }

    /**
     * The result alternates decrypted literal pieces with the 21 field values in constructor
     * order. It starts with a piece before latitude and ends with one after publisherId.
     */
    @Override
    public String toString() {
        // Each field is appended with string concatenation, so a field value of null would appear
        // as the text null. Each piece's key is decrypted again on every call.
        return StringDecryptor.decryptString("7e286c734607ac740c9c8f942ec0c16eb836dabc518dd1bb263057296af1d925")
                + this.latitude + StringDecryptor.decryptString("d712db534f688fe5886df97ac908a6be")
                + this.longitude + StringDecryptor.decryptString("df5b35dae6c75cf6d9128a1f0000a18d")
                + this.userAgent + StringDecryptor.decryptString("b1ec59dcdaf5ec2b3208ea811688da79")
                + this.locale +
                StringDecryptor.decryptString("987f1ee9626bf4d40c8a50c95ceaf63bb1da5fe90074bec3fd657b0f7f190df2")
                + this.advertisingId + StringDecryptor.decryptString("a3c55d4e9e243e6b8f160f0172af71f5")
                + this.osId + StringDecryptor.decryptString("213e81de8a0679ac9678220410d14226")
                + this.osVer + StringDecryptor.decryptString("b00ace4f2ef5f1c7d6287e56b3bd466a")
                + this.deviceModel +
                StringDecryptor.decryptString("fdd022da893f370d5d8a064b0336c8ba0a5a4d2ef0cc9104e90eae641ff2096d")
                + this.deviceManufacturer +
                StringDecryptor.decryptString("b85f42e538264cc1819b52f56cc9627eb1da5fe90074bec3fd657b0f7f190df2")
                + this.deviceVersion + StringDecryptor.decryptString("8122b5a18cd25fa379f3b682cbf00d1f")
                + this.packageName +
                StringDecryptor.decryptString("b2b5c8f4e56ff46105c5a4f6b4cd4f7a48197ec535d9a80bf2da8d54eddf2ef4")
                + this.networkOperName + StringDecryptor.decryptString("1c6f5e78a2bdf63ef410701c22754e6d")
                + this.isp + StringDecryptor.decryptString("23831b42ea93d283ead40d180468ce30")
                + this.ispName + StringDecryptor.decryptString("d5d18462b3a0d41e718046144130b26f")
                + this.cellId +
                StringDecryptor.decryptString("7e73cdf8b0f2bc3ae72d8bb40abfec3c0157ed2bb6c959df57965d6dbf164371")
                + this.locationAreaCode + StringDecryptor.decryptString("60b6b5fae77026a8c1542a5ec48d2cbe")
                + this.networkType + StringDecryptor.decryptString("304a9c0f497e0941d2efc9431c9a485a")
                + this.signalLevel + StringDecryptor.decryptString("ee229ca4eb574203e63cdbad97f6248b")
                + this.deviceType + StringDecryptor.decryptString("cb8747ef1a3442b848a37992c7aa8935")
                + this.sdkVersion + StringDecryptor.decryptString("c3f65d59f604aac3ae1f4b8e05f7e98d")
                + this.publisherId + StringDecryptor.decryptString("bc797d970d848fd03b716c49a7fb7a66");
    }
}
