/*
 * Immutable value holding a taxonomy version, a model version and a topic code, with field-wise
 * equality, a matching hash and a readable text form.
 */
package app.topics;


public final class Topic {

    public final long modelVersion;

    public final long taxonomyVersion;

    public final int topicCode;

    /**
     * Argument order is taxonomy, model, code, which differs from the order the fields are
     * declared in.
     */
    public Topic(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topic)) {
            return false;
        }
        Topic topic = (Topic) obj;
        return this.taxonomyVersion == topic.taxonomyVersion && this.modelVersion == topic.modelVersion && this.topicCode == topic.topicCode;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier hash over the fields in equals order; e.g. taxonomy 1, model 2,
        // code 3 gives 1*31=31, then (2+31)*31=1023, then 3+1023=1026.
        int hash = Long.hashCode(this.taxonomyVersion) * 31;
        hash = (Long.hashCode(this.modelVersion) + hash) * 31;
        return Integer.hashCode(this.topicCode) + hash;
    }

    @Override
    public final String toString() {
        // For those values the result is "Topic { TaxonomyVersion=1, ModelVersion=2, TopicCode=3
        // }".
        StringBuilder sb = new StringBuilder("TaxonomyVersion=");
        sb.append(this.taxonomyVersion);
        sb.append(", ModelVersion=");
        sb.append(this.modelVersion);
        sb.append(", TopicCode=");
        return "Topic { " + sb.append(this.topicCode).append(" }").toString();
    }
}
