package chat.viewholder;

/**
 * A chat row that shows one feed entry; rows ignore entries of other types.
 */
public interface LorviLinViewState {
    void bind(Object data);
}
