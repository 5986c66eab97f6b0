package app.adapter

/** Hears a tap on an FAQ article's header card, which offers a chat with a dog trainer. */
interface GoToChatTrainerClickListener {
    fun onChatTrainerClickListener()
}
