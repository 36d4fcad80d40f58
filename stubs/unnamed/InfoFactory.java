// Stand-in for the ads SDK's protobuf message-info factory.
package unnamed;

public interface InfoFactory {
}
