package lib.editors.gbase.ai.repository

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID
import lib.editors.gbase.ai.model.AiProvider
import lib.editors.gbase.ai.model.AiSettings
import lib.editors.gbase.ai.model.AiSettingsProfile

/**
 * Repository for managing AI settings and profiles.
 *
 * Stores settings in SharedPreferences.
 *
 ============================================================================
 * AI SETTINGS REPOSITORY - PROFILE MANAGEMENT
 ============================================================================
 * This repository manages AI provider profiles using SharedPreferences
 * for persistence. It supports:
 *
 * - Saving and loading settings profiles
 * - Managing multiple profiles with names and models
 * - Tracking active profile and default profile
 *
 */
class AiSettingsRepository(context: Context) {
    
    companion object {
        private const val KEY_PROFILES = "ai_profiles"
        private const val KEY_ACTIVE_PROFILE_ID = "active_profile_id"
        private const val PROFILE_SEPARATOR = ";;;"
    }
    private val prefs = context.getSharedPreferences("ai_settings", Context.MODE_PRIVATE)

    /** Base URL the provider's API is reached at; the vendor's own unless one was set. */
    fun getBaseUrl(provider: AiProvider): String = prefs.getString("base_url_${provider.getName()}", null) ?: provider.baseUrl

    fun setBaseUrl(provider: AiProvider, baseUrl: String?) {
        prefs.edit().putString("base_url_${provider.getName()}", baseUrl).apply()
    }
    
    // ===== Profile Operations =====
    
    /**
     * Get all saved profiles.
     */
    fun getAllProfiles(): List<AiSettingsProfile> {
        val profilesString = prefs.getString(KEY_PROFILES, "") ?: ""
        // Splitting an empty string would yield one empty entry, so an unset or empty key returns
        // the empty list directly.
        if (profilesString.isEmpty()) {
            return emptyList()
        }
        // Splitting on the separator assumes no serialized profile contains ";;;". Entries that
        // fromSerializedString cannot parse are silently dropped by mapNotNull.
        return profilesString.split(PROFILE_SEPARATOR)
            .mapNotNull { AiSettingsProfile.fromSerializedString(it) }
    }
    
    /**
     * Get a profile by ID.
     */
    fun getProfile(profileId: String): AiSettingsProfile? {
        return getAllProfiles().find { it.id == profileId }
    }
    
    /**
     * Save a profile. Creates or updates existing profile.
     */
    fun saveProfile(profile: AiSettingsProfile) {
        val allProfiles = getAllProfiles().toMutableList()
        val existingIndex = allProfiles.indexOfFirst { it.id == profile.id }
        
        if (existingIndex >= 0) {
            allProfiles[existingIndex] = profile
        } else {
            allProfiles.add(profile)
        }
        
        // If this is the default profile, make sure only one is default
        if (profile.isDefault) {
            // Only set operations are used here, so the list is not structurally changed during
            // iteration. Every other profile loses isDefault, leaving at most one default.
            allProfiles.forEachIndexed { index, p ->
                if (p.id != profile.id) {
                    allProfiles[index] = p.copy(isDefault = false)
                }
            }
        }
        
        saveAllProfiles(allProfiles)
    }
    
    /**
     * Delete a profile.
     */
    fun deleteProfile(profileId: String) {
        val allProfiles = getAllProfiles().filterNot { it.id == profileId }.toMutableList()
        // apply() updates the in-memory preferences at once, so later reads already see the list
        // without the deleted profile.
        saveAllProfiles(allProfiles)
        
        // If we deleted the active profile, set a new active one
        if (getActiveProfileId() == profileId) {
            // The first remaining profile becomes active. With none left, null is stored, which
            // removes the active key.
            val newActive = allProfiles.firstOrNull()
            setActiveProfile(newActive?.id)
        }
    }
    
    /**
     * Set the active profile.
     */
    fun setActiveProfile(profileId: String?) {
        val editor = prefs.edit()
        editor.putString(KEY_ACTIVE_PROFILE_ID, profileId)
        editor.apply()
    }
    
    /**
     * Get the active profile ID.
     */
    fun getActiveProfileId(): String? {
        return prefs.getString(KEY_ACTIVE_PROFILE_ID, null)
    }
    
    /**
     * Get the active profile.
     */
    fun getActiveProfile(): AiSettingsProfile? {
        val activeId = getActiveProfileId()
        // A stored id that matches no profile yields null here; it does not fall back to the
        // default profile.
        return if (activeId != null) {
            getProfile(activeId)
        } else {
            // If no active profile set, use the default profile
            getAllProfiles().find { it.isDefault } ?: getAllProfiles().firstOrNull()
        }
    }
    
    /**
     * Create a default profile without saving it.
     */
    fun createDefaultProfile(): AiSettingsProfile {
        // The API key is empty and nothing is persisted. The caller must save the profile and set
        // it active.
        val profile = AiSettingsProfile(
            id = java.util.UUID.randomUUID().toString(),
            name = "Default",
            isDefault = true,
            settings = AiSettings(
                provider = AiProvider.ANTHROPIC,
                apiKey = "",
                model = "claude-3-5-sonnet-20241022"
            )
        )
        return profile
    }
    
    /**
     * Subscribe to profile changes.
     */
    fun subscribeToProfileChanges(onProfileChanged: (AiSettingsProfile?) -> Unit) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            when (key) {
                KEY_PROFILES, KEY_ACTIVE_PROFILE_ID -> {
                    // Any change to the profile list or the active id reports the current active
                    // profile, not the profile that changed.
                    onProfileChanged(getActiveProfile())
                }
            }
        }
        // SharedPreferences keeps only a weak reference to registered listeners, so this field
        // keeps the listener alive until it is unsubscribed.
        preferenceListener = listener
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }
    
    /**
     * Unsubscribe from profile changes.
     */
    fun unsubscribeToProfileChanges() {
        preferenceListener?.let {
            prefs.unregisterOnSharedPreferenceChangeListener(it)
        }
        preferenceListener = null
    }
    
    // ===== Provider-Based Profile Management =====
    
    /**
     * Get profile by provider and model.
     */
    fun getProfileByProviderAndModel(provider: AiProvider, model: String): AiSettingsProfile? {
        return getAllProfiles().find { it.settings.provider == provider && it.settings.model == model }
    }
    
    /**
     * Save or update profile for a specific provider and model combination.
     */
    fun saveProviderProfile(
        provider: AiProvider,
        apiKey: String,
        model: String,
        modelName: String,
        customName: String = ""
    ): String {
        // Provider and model together identify the profile. An update keeps the id and model and
        // replaces only the API key, plus the name when customName is non-empty.
        val existing = getProfileByProviderAndModel(provider, model)
        
        if (existing != null) {
            // Update existing profile
            val updated = existing.copy(
                name = if (customName.isNotEmpty()) customName else existing.name,
                settings = existing.settings.copy(apiKey = apiKey)
            )
            saveProfile(updated)
            return updated.id
        } else {
            // Create new profile
            val allProfiles = getAllProfiles()
            val isFirst = allProfiles.isEmpty()
            // This snapshot is taken before the save. The new profile becomes default when there
            // are no profiles or none is marked default.
            val shouldBeDefault = isFirst || !allProfiles.any { it.isDefault }
            
            // Name precedence is customName, then "<displayName> (modelName)", then displayName.
            // For example, modelName "Sonnet" gives "<displayName> (Sonnet)".
            val profileName = if (customName.isNotEmpty()) {
                customName
            } else if (modelName.isNotEmpty()) {
                "${provider.displayName} ($modelName)"
            } else {
                provider.displayName
            }
            
            val profile = AiSettingsProfile(
                id = java.util.UUID.randomUUID().toString(),
                name = profileName,
                isDefault = shouldBeDefault,
                settings = AiSettings(
                    provider = provider,
                    apiKey = apiKey,
                    model = model
                )
            )
            saveProfile(profile)
            
            // Set as active profile if it's the first one or no default profile exists
            if (isFirst || !allProfiles.any { it.isDefault }) {
                setActiveProfile(profile.id)
            }
            
            return profile.id
        }
    }
    
    /**
     * Get all profiles for a specific provider.
     */
    fun getProfilesByProvider(provider: AiProvider): List<AiSettingsProfile> {
        return getAllProfiles().filter { it.settings.provider == provider }
    }
    
    /**
     * Delete profiles for a specific provider and model.
     */
    fun deleteProviderProfile(provider: AiProvider, model: String) {
        val profile = getProfileByProviderAndModel(provider, model)
        profile?.let { deleteProfile(it.id) }
    }
    
    /**
     * Delete all profiles for a specific provider.
     */
    fun deleteAllProfilesByProvider(provider: AiProvider) {
        val profilesToDelete = getProfilesByProvider(provider)
        // Each deleteProfile call reloads and rewrites the whole list. It may reassign the active
        // profile several times before settling on one from another provider, or on null.
        profilesToDelete.forEach { deleteProfile(it.id) }
    }
    
    /**
     * Update profile name.
     */
    fun updateProfileName(profileId: String, name: String): Boolean {
        val allProfiles = getAllProfiles().toMutableList()
        val existingIndex = allProfiles.indexOfFirst { it.id == profileId }
        
        if (existingIndex >= 0) {
            val existing = allProfiles[existingIndex]
            // Because this bypasses saveProfile, isDefault flags are left untouched.
            allProfiles[existingIndex] = existing.copy(name = name)
            saveAllProfiles(allProfiles)
            return true
        }
        return false
    }
    
    /**
     * Update profile API key and model.
     */
    fun updateProfile(profileId: String, apiKey: String, model: String, customName: String = ""): Boolean {
        val allProfiles = getAllProfiles().toMutableList()
        val existingIndex = allProfiles.indexOfFirst { it.id == profileId }
        
        if (existingIndex >= 0) {
            val existing = allProfiles[existingIndex]
            val updated = existing.copy(
                name = if (customName.isNotEmpty()) customName else existing.name,
                settings = existing.settings.copy(apiKey = apiKey, model = model)
            )
            allProfiles[existingIndex] = updated
            saveAllProfiles(allProfiles)
            return true
        }
        return false
    }
    
    /**
     * Save all profiles to SharedPreferences.
     */
    private fun saveAllProfiles(profiles: List<AiSettingsProfile>) {
        val profilesString = profiles.joinToString(PROFILE_SEPARATOR) { it.toSerializedString() }
        val editor = prefs.edit()
        editor.putString(KEY_PROFILES, profilesString)
        editor.apply()
    }
    
    private var preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener? = null
}
