package app.remoteconfig

/*** Atualiza o estado de factory reset do repositório a partir do Remote Config */
class FactoryResetUpdateLambda(
    private val repository: FirebaseRemoteConfigRepository
) {

    /**
     * Reads the current ANDROID_FACTORY_RESET value and stores the suspended reset result in
     * notificationsFlow.
     */
    suspend operator fun invoke() {
        val stateFlow = repository.notificationsFlow
        val factoryReset = FirebaseRemoteConfigRepository.getRemoteConfigInstance().getValue("ANDROID_FACTORY_RESET").asString()
        stateFlow.value = repository.applyRemoteResets(factoryReset)
    }
}
