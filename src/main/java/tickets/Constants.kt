package tickets

class Constants
