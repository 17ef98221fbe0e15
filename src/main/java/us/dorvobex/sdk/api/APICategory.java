/*
 * Enumerates the addressable subsystems of the property API, each with a category code that
 * addresses it and a property base shared by members of the same kind. Numbered series such as
 * calls, SIP registrations, cameras and audio ports use consecutive codes, which the LAST
 * constants and MAX counts rely on to compute series sizes. find maps a raw category code back to
 * its constant, as the USB receiver does when logging a granted permission.
 */
package us.dorvobex.sdk.api;

public enum APICategory {
	
	AUDIO         (0xff00, 0x100),
	VIDEO         (0xff40, 0x200),
	DATA          (0xff80, 0x300),
	TEXT          (0xffb0, 0x380),
	PHONE         (0xfe00, 0x400),
	/**
	 * All four call slots share property base 0x500 and differ only in the low byte of the code,
	 * 0xfe01 to 0xfe04.
	 */
	CALL_1        (0xfe01, 0x500),
	CALL_2        (0xfe02, 0x500),
	CALL_3        (0xfe03, 0x500),
	CALL_4        (0xfe04, 0x500),
	H323          (0xfd00, 0x600),
	SIP_DEFS      (0xfd02, 0x900),
	/**
	 * SIP_DEFS and the eight registrations share base 0x900; the registration codes run 0xfd03 to
	 * 0xfd0a with no gaps.
	 */
	SIP_REG_1     (0xfd03, 0x900),
	SIP_REG_2     (0xfd04, 0x900),
	SIP_REG_3     (0xfd05, 0x900),
	SIP_REG_4     (0xfd06, 0x900),
	SIP_REG_5     (0xfd07, 0x900),
	SIP_REG_6     (0xfd08, 0x900),
	SIP_REG_7     (0xfd09, 0x900),
	SIP_REG_8     (0xfd0a, 0x900),
	IP            (0xfc00, 0xb00),
	DISPLAY       (0xfb00, 0xe00),
	CAMERA_1      (0xfb01, 0xf00),
	CAMERA_2      (0xfb02, 0xf00),
	CAMERA_3      (0xfb03, 0xf00),
	CAMERA_4      (0xfb04, 0xf00),
	CAMERA_5      (0xfb05, 0xf00),
	CAMERA_6      (0xfb06, 0xf00),
	CAMERA_7      (0xfb07, 0xf00),
	CAMERA_8      (0xfb08, 0xf00),
	CAMERA_9      (0xfb09, 0xf00),
	CAMERA_10     (0xfb0a, 0xf00),
	CAMERA_11     (0xfb0b, 0xf00),
	CAMERA_12     (0xfb0c, 0xf00),
	CAMERA_13     (0xfb0d, 0xf00),
	CAMERA_14     (0xfb0e, 0xf00),
	CAMERA_15     (0xfb0f, 0xf00),
	/**
	 * Inputs and outputs share property base 0x1500 and are told apart only by code range: 0xfb40
	 * to 0xfb4f for inputs, 0xfb80 to 0xfb8f for outputs.
	 */
	AUDIO_IN_1    (0xfb40, 0x1500),
	AUDIO_IN_2    (0xfb41, 0x1500),
	AUDIO_IN_3    (0xfb42, 0x1500),
	AUDIO_IN_4    (0xfb43, 0x1500),
	AUDIO_IN_5    (0xfb44, 0x1500),
	AUDIO_IN_6    (0xfb45, 0x1500),
	AUDIO_IN_7    (0xfb46, 0x1500),
	AUDIO_IN_8    (0xfb47, 0x1500),
    AUDIO_IN_9    (0xfb48, 0x1500),
    AUDIO_IN_10   (0xfb49, 0x1500),
    AUDIO_IN_11   (0xfb4a, 0x1500),
    AUDIO_IN_12   (0xfb4b, 0x1500),
    AUDIO_IN_13   (0xfb4c, 0x1500),
	AUDIO_IN_14   (0xfb4d, 0x1500),
	AUDIO_IN_15   (0xfb4e, 0x1500),
	AUDIO_IN_16   (0xfb4f, 0x1500),
	AUDIO_OUT_1   (0xfb80, 0x1500),
	AUDIO_OUT_2   (0xfb81, 0x1500),
	AUDIO_OUT_3   (0xfb82, 0x1500),
	AUDIO_OUT_4   (0xfb83, 0x1500),
	AUDIO_OUT_5   (0xfb84, 0x1500),
	AUDIO_OUT_6   (0xfb85, 0x1500),
	AUDIO_OUT_7   (0xfb86, 0x1500),
	AUDIO_OUT_8   (0xfb87, 0x1500),
	AUDIO_OUT_9   (0xfb88, 0x1500),
	AUDIO_OUT_10  (0xfb89, 0x1500),
	AUDIO_OUT_11  (0xfb8a, 0x1500),
	AUDIO_OUT_12  (0xfb8b, 0x1500),
	AUDIO_OUT_13  (0xfb8c, 0x1500),
	AUDIO_OUT_14  (0xfb8d, 0x1500),
	AUDIO_OUT_15  (0xfb8e, 0x1500),
	AUDIO_OUT_16  (0xfb8f, 0x1500),
	VERSIONS      (0xf900, 0x1300);

	/** Last of a series of calls, i.e. 'CALL_1'..'CALL_4' */
	public static final APICategory CALL_LAST = CALL_4;
	/** Last of a series of SIP Registrations, i.e. 'SIP_REG_1'..'SIP_REG_8' */
	public static final APICategory SIP_REG_LAST = SIP_REG_8;
	/** Last of a series of Cameras, i.e. 'CAMERA_1'..'CAMERA_15' */
	public static final APICategory CAMERA_LAST = CAMERA_15;
    /** Last of a series of AudioIn ports 'AUDIO_IN_1'..'AUDIO_IN_16' */
    public static final APICategory AUDIO_IN_LAST = AUDIO_IN_16;
    /** Last of a series of AudioOut ports 'AUDIO_OUT_1'..'AUDIO_OUT_16' */
    public static final APICategory AUDIO_OUT_LAST = AUDIO_OUT_16;
	/** Number of call categories, derived from their category codes */
	public static final int MAX_CALLs = CALL_LAST.category() - CALL_1.category() + 1;
	/** Number of SIP registration categories, derived from their category codes */
	public static final int MAX_SIP_REGS = SIP_REG_LAST.category() - SIP_REG_1.category() + 1;
    /** Number of camera categories, derived from their category codes */
    public static final int MAX_CAMERAS = CAMERA_LAST.category() - CAMERA_1.category() + 1;
    /**
     * Computed from code spans like the counts above: 0xfb4f - 0xfb40 + 1 = 16 inputs and 0xfb8f -
     * 0xfb80 + 1 = 16 outputs, just as calls give 0xfe04 - 0xfe01 + 1 = 4 and cameras 15; a
     * constant that breaks the consecutive codes would make these counts wrong.
     */
    public static final int MAX_AUDIO_INS = AUDIO_IN_LAST.category() - AUDIO_IN_1.category() + 1;
    public static final int MAX_AUDIO_OUTS = AUDIO_OUT_LAST.category() - AUDIO_OUT_1.category() + 1;
    
	
	private APICategory(int category, int propertyBase) {
		this.category = category;
		this.propertyBase = propertyBase;
	}

	public int category() {
		return category;
	}

	/**
	 * Categories of the same kind return the same base, so this value cannot identify a single
	 * instance such as CALL_2.
	 */
	public int propertyBase() {
		return propertyBase;
	}

	/**
	 * Linear scan over all constants; every code is distinct, so at most one matches, and an
	 * unknown code returns null, which callers must allow for.
	 */
	public static APICategory find(int category) {
		for (APICategory cat : APICategory.values()) {
			if (cat.category() == category) {
				return cat;
			}
		}
		return null;
	}
	
	private final int category;
	private final int propertyBase;
}
