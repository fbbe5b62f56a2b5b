// Stand-in for the ad SDK's request label info and its builder.
package adrequest

class LabelInfoBuilder {
    var label: String? = null
}

class LabelInfo(builder: LabelInfoBuilder) {
    val label: String? = builder.label
}
