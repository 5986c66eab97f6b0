/*
 * When applied to an Android parameters builder, it stores the integer 406 under the "amv" key.
 */
package app.bridge

import rl.a_2 as AndroidParametersBuilder

internal class MinVersionParams : (AndroidParametersBuilder) -> Unit {

    override fun invoke(androidParameters: AndroidParametersBuilder) {
        androidParameters.parameters.putInt("amv", 406)
    }
}
