/*
 * Combines the JSON resource loader with the ContentSource contract without adding members.
 */
package app.repository2

import app.repository.ContentSource
import app.resources2.JsonResourceLoader

class ContentRepositoryStub : JsonResourceLoader(), ContentSource {
}
