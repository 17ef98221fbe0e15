package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/*
 * for gson
 * This model class is basically used for configuring user bulb
 * */


data class BulbUserConfig(

	@SerializedName("AssignedBy")
	var assignedBy: String? = null,

	@SerializedName("AuthKey")
	var authKey: String? = null,

	@SerializedName("Brightness")
	var brightness: Int = 0,

	@SerializedName("StaticBulbBrightness")
	var staticBrightness: Int = 0,

	@SerializedName("BulbActions")
	var actions: List<BulbAction> = emptyList(),

	@SerializedName("BulbColor")
	var color: String? = null,

	@SerializedName("StaticBulbColor")
	var staticColor: String? = null,

	@SerializedName("BulbCurrentStatus")
	var currentStatus: BulbCurrentStatus? = null,

	@SerializedName("BulbFriendlyName")
	var friendlyName: String? = null,

	@SerializedName("BulbID")
	var bulbId: String? = null,

	@SerializedName("BulbModel")
	var model: String? = null,

	@SerializedName("BulbSerialNumber", alternate = ["BulbSerial"])
	var serialNumber: String? = null,

	@SerializedName("BulbType")
	var type: String? = null,

	@SerializedName("BulbUserConfigID")
	var userConfigID: String? = null,

	@SerializedName("DateTimeAssigned")
	var dateTimeAssigned: String? = null,

	@SerializedName("Deleted")
	var deleted: String? = null,

	@SerializedName("DoNotDisturb")
	var doNotDisturb: String? = null,

	@SerializedName("EightHundredNumber")
	var eightHundredNumber: String? = null,

	@SerializedName("PhoneNumber")
	var phoneNumber: String? = null,

	@SerializedName("SleepMode")
	var sleepMode: String? = null,

	@SerializedName("SleepModeEndTime")
	var sleepModeEndTime: String? = null,

	@SerializedName("SleepModeStartTime")
	var sleepModeStartTime: String? = null,

	@SerializedName("Timezone")
	var timezone: String? = null,

	@SerializedName("VRSUserGUID")
	var vrsUserGUID: String? = null,

	@SerializedName("VRSUserID")
	var vrsUserID: String? = null,

	@SerializedName("SIPRequestType")
	var sipRequestType: String? = null,

	@SerializedName("SIPTo")
	var sip10Dnumber: String? = null /*Also known as 10 Digit Number*/

) : Serializable {
	// Copy constructor: every field is assigned from the source, so the result equals it under the
	// data-class equals. It is a shallow copy but for currentStatus, which is copied: actions end
	// up as the same object references as in the source, so mutating a BulbAction through either
	// copy shows in both. A field added to the primary constructor must also be added here,
	// or copies silently keep its default.
	constructor(data: BulbUserConfig):	this() {
		assignedBy= data.assignedBy
		authKey= data.authKey
		brightness= data.brightness
		staticBrightness= data.staticBrightness
		// Shares the source's list instance. It is typed as a read-only List, so it cannot be
		// changed through this reference, but the same list object is held by both configs.
		actions= data.actions
		color= data.color
		staticColor= data.staticColor
		currentStatus= data.currentStatus?.copy()
		friendlyName= data.friendlyName
		bulbId= data.bulbId
		model= data.model
		// Only the property is copied here; the alternate "BulbSerial" key matters only when Gson
		// parses JSON.
		serialNumber= data.serialNumber
		type= data.type
		userConfigID= data.userConfigID
		dateTimeAssigned= data.dateTimeAssigned
		deleted= data.deleted
		doNotDisturb= data.doNotDisturb
		eightHundredNumber= data.eightHundredNumber
		phoneNumber= data.phoneNumber
		sleepMode= data.sleepMode
		sleepModeEndTime= data.sleepModeEndTime
		sleepModeStartTime= data.sleepModeStartTime
		timezone= data.timezone
		vrsUserGUID= data.vrsUserGUID
		vrsUserID= data.vrsUserID
		sipRequestType= data.sipRequestType
		sip10Dnumber= data.sip10Dnumber
	}
}
