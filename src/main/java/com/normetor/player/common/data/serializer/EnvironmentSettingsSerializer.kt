/*
 * Converts an EnvironmentSetting to and from JSON bytes for DataStore. writeTo encodes with the
 * generated serializer on the IO dispatcher. readFrom decodes the whole stream and falls back to
 * defaultValue when parsing fails.
 */
package com.normetor.player.common.data.serializer

import androidx.datastore.core.Serializer
import com.normetor.player.common.domain.entity.EnvironmentSetting
import com.normetor.player.common.domain.entity.EnvironmentType
import com.normetor.player.common.domain.entity.environmentMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

object EnvironmentSettingsSerializer: Serializer<EnvironmentSetting> {

    /**
     * DataStore also uses this value when no file exists yet; it throws if environmentMap lacks
     * RC.
     */
    override val defaultValue: EnvironmentSetting
        get() = environmentMap[EnvironmentType.RC]!!

    override suspend fun writeTo(t: EnvironmentSetting, output: OutputStream) {
        withContext(Dispatchers.IO) {
            output.write(Json.encodeToString(EnvironmentSetting.serializer(), t).encodeToByteArray())
        }
    }

    override suspend fun readFrom(input: InputStream): EnvironmentSetting {
        return try {
            Json.decodeFromString(
                deserializer = EnvironmentSetting.serializer(),
                string = input.readBytes().decodeToString()
            )
        } catch (exception: SerializationException) {
            exception.stackTrace
            // Unparseable content yields the RC setting instead of failing the read.
            defaultValue
        }
    }


}
