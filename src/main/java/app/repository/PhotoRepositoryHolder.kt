/*
 * Declares an empty class constructed from a Repository that it does not keep.
 */
package app.repository

import app.data.Repository

class PhotoRepositoryHolder(repository: Repository)
