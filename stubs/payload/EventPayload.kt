// Stand-in for a Firebase Messaging (firebase-messaging) analytics event payload; the code only casts to it.
package payload

class EventPayload
