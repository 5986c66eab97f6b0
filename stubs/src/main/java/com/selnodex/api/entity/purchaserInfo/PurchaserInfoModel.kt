// Stand-in for the Selnodex SDK's purchaser entities (see com/selnodex/Selnodex.kt).
package com.selnodex.api.entity.purchaserInfo

class PurchaserInfoModel(val accessLevels: Map<String, AccessLevelInfoModel>)

class AccessLevelInfoModel(val vendorProductId: String, val isActive: Boolean, val isLifetime: Boolean)
