package app.zip.transform;

/**
 * Named pair of a name and a {@link ZipEntryProcessor}.
 *
 */
public class NamedProcessor {

	public final String name;

	public final ZipEntryProcessor processor;


	/**
	 * Create a new {@link NamedProcessor} instance.
	 * @param name the name
	 * @param processor the processor to apply
	 */
	public NamedProcessor(String name, ZipEntryProcessor processor) {
		this.name = name;
		this.processor = processor;
	}

	public String getName() {
		return this.name;
	}

	public ZipEntryProcessor getProcessor() {
		return this.processor;
	}


	/**
	 * Renders "name=processor" using the processor's own toString; a null name prints as "null".
	 */
	@Override
	public String toString()
	{
		StringBuilder s = new StringBuilder();
		s.append(this.name);
		s.append("=");
		s.append(this.processor);
		return s.toString();
	}

}
