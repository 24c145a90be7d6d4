package engine;

/** Marks the workers that keep the engine's connection state; BackoffTask schedules them plainly. */
public interface ConnectionState {
}
